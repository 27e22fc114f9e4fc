/*
 * Loads one shop's detail data from shop_Detail in pages, and separately fetches its type data
 * from shop_Type. The two paging calls share the same page, pagesize and shop_id parameters and
 * differ only in whether the reply goes to the refresh or the load-more callback. getShopTypeData
 * needs just the shop_id. Every error reaches showError when the view is set.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.ShopDetailView;

import java.util.HashMap;

public class ShopDetailPresenter extends BasePresenter<ShopDetailView> {

    public ShopDetailPresenter(ShopDetailView baseView) {
        super(baseView);
    }

    /**
     * shop_id selects the shop; page and pagesize control which slice of its detail list comes
     * back. All three are sent without checks.
     */
    public void getRefreshData(String page, String pagesize, String shop_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("shop_id", shop_id);
        addDisposable(apiServer.shop_Detail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Same shop_Detail request as the refresh; the reply is routed to onLoadMoreDataSuccess.
     */
    public void getLoadMoreData(String page, String pagesize, String shop_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("shop_id", shop_id);
        addDisposable(apiServer.shop_Detail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Not paged: only shop_id is sent, and the result arrives through its own callback,
     * onGetShopTypeDataSuccess, independent of the list callbacks.
     */
    public void getShopTypeData(String shop_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shop_id);
        addDisposable(apiServer.shop_Type(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetShopTypeDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

}
