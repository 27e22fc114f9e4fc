/*
 * Pages through the system message list for the stored uid and routes each reply to a
 * NewMsgListView. Refresh and load-more send an identical uid, page and pagesize request to
 * message_index. Only the view callback invoked on success differs, so the view must track which
 * page it asked for.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.NewMsgListBean;
import com.milarix.linziculture.contract.NewMsgListView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 系统消息列表，分页。刷新与加载更多是同一请求，只是回调不同
 */
public class NewMsgListPresenter extends BasePresenter<NewMsgListView> {

    public NewMsgListPresenter(NewMsgListView baseView) {
        super(baseView);
    }

    /**
     * Keeps no page state; the caller passes the page number it wants, such as "1" to reload from
     * the top.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        addDisposable(apiServer.message_index(map), new BaseObserver<BaseModel<List<NewMsgListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NewMsgListBean>> model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // Errors go to showError only while baseView is non-null, and no retry happens
                // here.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        // Same message_index call as the refresh path; the reply goes to onLoadMoreDataSuccess
        // instead.
        addDisposable(apiServer.message_index(map), new BaseObserver<BaseModel<List<NewMsgListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NewMsgListBean>> model) {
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
