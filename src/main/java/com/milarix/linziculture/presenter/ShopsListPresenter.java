/*
 * Pages through a list of shops filtered by type via shop_List. Refresh and load-more send the
 * same page, pagesize and type map and part ways only at the success callback. Errors in either
 * call go to showError while the view reference is non-null.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.ShopsListView;

import java.util.HashMap;

public class ShopsListPresenter extends BasePresenter<ShopsListView> {

    public ShopsListPresenter(ShopsListView baseView) {
        super(baseView);
    }

    /**
     * The type argument filters the list and, like page and pagesize, is put even if null or
     * empty.
     */
    public void getRefreshData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type", type);
        addDisposable(apiServer.shop_List(map), new BaseObserver(baseView) {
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
     * Same shop_List request; onLoadMoreDataSuccess receives the reply so the view can add it
     * after the existing rows.
     */
    public void getLoadMoreData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type", type);
        addDisposable(apiServer.shop_List(map), new BaseObserver(baseView) {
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
