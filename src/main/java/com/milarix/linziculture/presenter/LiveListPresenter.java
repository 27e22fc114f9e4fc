/*
 * Loads the live-room list page by page for the stored user. Refresh and load-more send the same
 * page, pagesize and uid map to broadcast_List through addDisposable. They differ only in which
 * LiveListView callback gets the List<LiveListBean> model. Errors from either go to showError
 * while a view is attached. The presenter holds no state, so the view tracks the current page.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LiveListBean;
import com.milarix.linziculture.contract.LiveListView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 直播列表
 */
public class LiveListPresenter extends BasePresenter<LiveListView> {

    public LiveListPresenter(LiveListView baseView) {
        super(baseView);
    }

    /**
     * page and pagesize pass through unchecked, e.g. "1" and "20" for a first load. The uid is
     * read from preferences each time this runs.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_List(map), new BaseObserver<BaseModel<List<LiveListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveListBean>> model) {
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
     * Same request as getRefreshData; only the view callback differs.
     */
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_List(map), new BaseObserver<BaseModel<List<LiveListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveListBean>> model) {
                // This line is the only difference from getRefreshData, so keep the two maps in
                // step when adding request fields.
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
