/*
 * Lists the accounts the user follows, page by page, and unfollows one through the shared follow
 * endpoint. getRefreshData and getLoadMoreData send identical uid, page and pagesize to my_Follow
 * and differ only in their view callback. gz posts id and type to follow, as MediaHomePresenter
 * and MediaDetailPresenter do. Errors go to showError when a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MyGZBean;
import com.milarix.linziculture.contract.MyGZView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 我的关注，分页；及取消关注
 */
public class MyGZPresenter extends BasePresenter<MyGZView> {

    public MyGZPresenter(MyGZView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        // When no uid is saved, an empty string is sent instead.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        // Each page's data is a list of MyGZBean.
        addDisposable(apiServer.my_Follow(map), new BaseObserver<BaseModel<List<MyGZBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyGZBean>> model) {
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
     * Mirrors getRefreshData field for field, so a change to one map should be made to both.
     */
    public void getLoadMoreData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", page);
        map.put("pagesize", pagesize);
        addDisposable(apiServer.my_Follow(map), new BaseObserver<BaseModel<List<MyGZBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyGZBean>> model) {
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
     * type "1" 关注，"2" 取消关注；成功后把 id 交回 view，以移除该行
     */
    public void gz(final String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // type is sent unchanged; only "1" and "2" are documented above, and nothing here rejects
        // other values.
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onGZSuccess(model, id);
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
