/*
 * Backs the mall front page with one parameterless request for store categories and a paged goods
 * list filtered by type. Each method builds a string map and passes the apiServer call with a raw
 * BaseObserver to addDisposable. The untyped BaseModel goes to one GoodsMainView callback; while a
 * view is attached, the message goes to showError. The category and list requests are independent,
 * so the view can fire them together and must cope with either answering first.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.GoodsMainView;

import java.util.HashMap;

/**
 * 商城首页：商家分类和分页的商品列表
 */
public class GoodsMainPresenter extends BasePresenter<GoodsMainView> {

    public GoodsMainPresenter(GoodsMainView baseView) {
        super(baseView);
    }

    /**
     * 商家分类，不带参数
     */
    public void getClassData() {
        // The map is sent empty; store_type still takes a map argument like every other endpoint
        // here.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.store_type(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Categories arrive through onGetDataSuccess, a different callback from the list
                // results, so the view can tell the two apart.
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getRefreshData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // type is sent as given with page and pagesize; the presenter does not check it against
        // the categories from getClassData.
        map.put("type", type);
        addDisposable(apiServer.mall_Index(map), new BaseObserver(baseView) {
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
     * Same request as getRefreshData; only the callback differs.
     */
    public void getLoadMoreData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type", type);
        addDisposable(apiServer.mall_Index(map), new BaseObserver(baseView) {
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
