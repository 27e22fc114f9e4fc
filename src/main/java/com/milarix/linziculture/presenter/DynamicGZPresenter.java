/*
 * Loads the followed-users post feed page by page and sends follow and like requests for items in
 * it. Each public method builds a fresh string map of request fields, then passes the matching
 * apiServer call and an anonymous BaseObserver to addDisposable. The result goes to one
 * DynamicGZView callback; while a view is attached, the error text goes to showError. The
 * presenter keeps no fields of its own, so the view decides which page to ask for and whether a
 * result replaces or extends its list.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.DynamicGZBean;
import com.milarix.linziculture.contract.DynamicGZView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 动态：关注
 */
public class DynamicGZPresenter extends BasePresenter<DynamicGZView> {

    public DynamicGZPresenter(DynamicGZView baseView) {
        super(baseView);
    }

    /**
     * page and pagesize go to the server as given, with no checks, so the view must track the page
     * number, e.g. "1" for a fresh list. The uid is read from preferences each time the map is
     * built, not cached in the presenter.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.dynamic_F(map), new BaseObserver<BaseModel<List<DynamicGZBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicGZBean>> model) {
                // The whole model, list included, reaches the view unchanged; what an empty list
                // means is left to onRefreshDataSuccess.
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
        addDisposable(apiServer.dynamic_F(map), new BaseObserver<BaseModel<List<DynamicGZBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicGZBean>> model) {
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
     * type "1" follows, "2" unfollows.
     */
    public void gz(final String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // id is final so the anonymous observer can hand it back after the request
                // returns, letting the view update that one row without reloading the feed.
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

    /**
     * Sends a like toggle through apiServer.dz with type passed as given. This is the same
     * endpoint LivePlayerPresenter.dz calls with a fixed type. As in gz, the id is echoed back to
     * onDZSuccess.
     */
    public void dz(final String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        addDisposable(apiServer.dz(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onDZSuccess(model, id);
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
