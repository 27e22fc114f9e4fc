/*
 * Requests the signed-in user's training list one page at a time and hands each reply to a
 * MyTrainListView. Both public methods build the same page, pagesize and uid map and send the same
 * my_Train request. They differ only in which view callback receives the list, so the view decides
 * whether a reply replaces or extends what it shows.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MyTrainListBean;
import com.milarix.linziculture.contract.MyTrainListView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 我的培训
 */
public class MyTrainListPresenter extends BasePresenter<MyTrainListView> {

    public MyTrainListPresenter(MyTrainListView baseView) {
        super(baseView);
    }

    /**
     * page and pagesize are passed through as strings unchanged, and the presenter keeps no page
     * counter, so the caller supplies it, for example page "1" with pagesize "10" for a fresh
     * first page.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // uid is read from preferences on every call, with an empty string passed as the fallback.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.my_Train(map), new BaseObserver<BaseModel<List<MyTrainListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyTrainListBean>> model) {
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
        addDisposable(apiServer.my_Train(map), new BaseObserver<BaseModel<List<MyTrainListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyTrainListBean>> model) {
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
