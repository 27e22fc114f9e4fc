/*
 * Fetches goods for one shop from shop_Goods, narrowed by a name filter, in refresh and load-more
 * variants. Both methods build the same map of page, pagesize, shop_id and name, and differ only
 * in which view callback gets the reply. Failures show through showError while the view exists.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.ShopGoodsView;

import java.util.HashMap;

/**
 * Paged goods list of a single shop, filtered by the search text.
 */
public class ShopGoodsPresenter extends BasePresenter<ShopGoodsView> {

    public ShopGoodsPresenter(ShopGoodsView baseView) {
        super(baseView);
    }

    /**
     * Every parameter, including content as "name", is put unconditionally, so null or empty
     * values are still sent as keys.
     */
    public void getRefreshData(String page, String pagesize, String shop_id, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("shop_id", shop_id);
        map.put("name", content);
        addDisposable(apiServer.shop_Goods(map), new BaseObserver(baseView) {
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
     * Request identical to getRefreshData; the reply goes to onLoadMoreDataSuccess for appending.
     */
    public void getLoadMoreData(String page, String pagesize, String shop_id, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("shop_id", shop_id);
        map.put("name", content);
        addDisposable(apiServer.shop_Goods(map), new BaseObserver(baseView) {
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

}
