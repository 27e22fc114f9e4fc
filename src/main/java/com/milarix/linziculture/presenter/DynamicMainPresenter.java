/*
 * Drives the recommended post feed: paged refresh and load-more requests that return one
 * DynamicMainBean per page, plus follow and like actions on its items. Every method builds a new
 * string map and hands the apiServer request with an anonymous BaseObserver to addDisposable. The
 * model goes to one DynamicMainView callback; while a view is attached, the error message goes to
 * showError. No fields are kept here, and nothing in this class orders or cancels overlapping
 * requests.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.DynamicMainBean;
import com.milarix.linziculture.contract.DynamicMainView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 动态：推荐
 */
public class DynamicMainPresenter extends BasePresenter<DynamicMainView> {

    public DynamicMainPresenter(DynamicMainView baseView) {
        super(baseView);
    }

    /**
     * Unlike the followed feed, a page arrives as a single bean rather than a list, so splitting
     * it into items is up to the view. The uid is read from preferences at call time.
     */
    public void getRefreshData(String page, String pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.dynamic_Index(map), new BaseObserver<BaseModel<DynamicMainBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<DynamicMainBean> model) {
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
        addDisposable(apiServer.dynamic_Index(map), new BaseObserver<BaseModel<DynamicMainBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<DynamicMainBean> model) {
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
     * type "1" follows, "2" unfollows. action is not sent; it is handed back with id.
     */
    public void gz(final String id, String type, final String action) {
        // Only id, uid and type go into the map; action waits in the closure. For example,
        // gz("42", "1", a) ends in onGZSuccess(model, a, "42").
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onGZSuccess(model, action, id);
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
     * This is the same like request as in the followed feed. The target id is returned to
     * onDZSuccess so the view can update that one item.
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
