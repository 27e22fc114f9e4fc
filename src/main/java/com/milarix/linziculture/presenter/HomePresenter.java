/*
 * Requests the home page, or a category page, from the Index endpoint and delivers each page as a
 * typed HomeResponse to HomeView. Both methods build a page, pagesize and type_id map and pass
 * apiServer.Index with an anonymous observer to addDisposable. Failures are reported through
 * showError only while a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.contract.HomeView;

import java.util.HashMap;

/**
 * 首页与首页分类页：type_id 为 "" 时取首页，否则取该分类。刷新与加载更多是同一请求，只是回调不同
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    /**
     * type_id goes into the map on every call, even when empty, so the server always sees the
     * field; no uid is sent.
     */
    public void getRefreshData(String page, String pagesize, String type_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type_id", type_id);
        addDisposable(apiServer.Index(map), new BaseObserver<BaseModel<HomeResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HomeResponse> model) {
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

    public void getLoadMoreData(String page, String pagesize, String type_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("type_id", type_id);
        addDisposable(apiServer.Index(map), new BaseObserver<BaseModel<HomeResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HomeResponse> model) {
                // The presenter keeps no page counter; the page number and where the result goes
                // are the view's job.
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
}
