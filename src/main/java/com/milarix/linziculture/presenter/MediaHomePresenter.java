/*
 * Backs the home page of a media account. It loads the page's data in pages and sends follow and
 * like actions for the stored uid. Both paging methods call the same media_Index endpoint and get
 * a MediaHomeBean for each page rather than a bare list. Follow and like both return the id with
 * the reply, so the view can tie each confirmation to the item it acted on. Failures go to
 * showError when a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MediaHomeBean;
import com.milarix.linziculture.contract.MediaHomeView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 媒体号主页：资料、动态，关注和点赞
 */
public class MediaHomePresenter extends BasePresenter<MediaHomeView> {

    public MediaHomePresenter(MediaHomeView baseView) {
        super(baseView);
    }

    public void getRefreshData(String page, String pagesize, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // id is the page being viewed and uid the stored user; both go with every page request.
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.media_Index(map), new BaseObserver<BaseModel<MediaHomeBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MediaHomeBean> model) {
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
    public void getLoadMoreData(String page, String pagesize, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.media_Index(map), new BaseObserver<BaseModel<MediaHomeBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MediaHomeBean> model) {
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
        // type is sent as given; nothing here rejects values other than the two documented above.
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // Returning id tells the view which id the confirmed follow change belongs to.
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
     * Like gz, the id is captured by the observer and returned, unlike MediaDetailPresenter.dz,
     * whose reply carries no id.
     */
    public void dz(final String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", type);
        addDisposable(apiServer.dz(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The model's data is a plain String, so the view uses the returned id, not the
                // reply, to find the entry.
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
