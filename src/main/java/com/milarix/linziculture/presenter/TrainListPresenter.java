/*
 * Fetches pages of a training list for the current user. A refresh and a load-more send an
 * identical request to train_List; they differ only in the view callback that receives the page,
 * so the view can tell whether to replace or append its rows. Page numbers are passed in as
 * strings and never tracked here, so the caller owns the paging state.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.TrainListBean;
import com.milarix.linziculture.contract.TrainListView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

public class TrainListPresenter extends BasePresenter<TrainListView> {
    public TrainListPresenter(TrainListView baseView) {
        super(baseView);
    }


    /**
     * Sends page, pagesize, uid and type; the result goes to onRefreshDataSuccess. For example,
     * page "1" with pagesize "10" asks for the first ten entries.
     */
    public void getRefreshData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("type", type);
        addDisposable(apiServer.train_List(map), new BaseObserver<BaseModel<List<TrainListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TrainListBean>> model) {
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
     * Sends the same request as getRefreshData, but onLoadMoreDataSuccess receives the result, so
     * the caller must pass the next page number itself.
     */
    public void getLoadMoreData(String page, String pagesize, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("type", type);
        addDisposable(apiServer.train_List(map), new BaseObserver<BaseModel<List<TrainListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TrainListBean>> model) {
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
