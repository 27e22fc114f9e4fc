/*
 * Backs a shop's goods screen: two paged goods requests filtered by type_id, and a shop-detail
 * request keyed by shop_id. None of these requests carries the user's uid. The refresh and
 * load-more calls differ only in the view callback that receives the list.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.TypeGoodsBean;
import com.milarix.linziculture.contract.TypeGoodsView;

import java.util.HashMap;
import java.util.List;

public class TypeGoodsPresenter extends BasePresenter<TypeGoodsView> {
    public TypeGoodsPresenter(TypeGoodsView baseView) {
        super(baseView);
    }

    /**
     * Sends page, pagesize and type_id to type_Goods and hands the List<TypeGoodsBean> result to
     * onRefreshDataSuccess.
     */
    public void getRefreshData(String page, String pagesize, String type_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type_id", type_id);
        addDisposable(apiServer.type_Goods(map), new BaseObserver<BaseModel<List<TypeGoodsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TypeGoodsBean>> model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends the same request as getRefreshData; only the callback, onLoadMoreDataSuccess, differs,
     * so the caller must supply the next page number.
     */
    public void getLoadMoreData(String page, String pagesize, String type_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type_id", type_id);
        addDisposable(apiServer.type_Goods(map), new BaseObserver<BaseModel<List<TypeGoodsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TypeGoodsBean>> model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Calls a different endpoint, shop_Detail, with only shop_id; its result goes to
     * onGetDataSuccess, not to either list callback.
     */
    public void getData(String shop_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shop_id);
        addDisposable(apiServer.shop_Detail(map), new BaseObserver<BaseModel<ShopDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopDetailBean> model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
