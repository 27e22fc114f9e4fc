/*
 * Backs a detail screen for a post or article. It loads the content, sends follow, like and
 * collect actions, posts a comment, and pages through comments. Every request adds the stored uid,
 * and each reply goes to one MediaDetailView callback, with failures going to showError. getData01
 * and getData02 hit different endpoints but report through the same onGetDataSuccess, so the
 * caller picks the endpoint and the view treats both replies alike. Only follow returns an id with
 * its reply, so the view can match that reply to the followed id.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.DynamicPLBean;
import com.milarix.linziculture.bean.MediaDetailBean;
import com.milarix.linziculture.contract.MediaDetailView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 动态/文章详情：内容、关注、点赞、收藏、评论。type "1" is a post (动态), "2" an article.
 */
public class MediaDetailPresenter extends BasePresenter<MediaDetailView> {

    public MediaDetailPresenter(MediaDetailView baseView) {
        super(baseView);
    }

    /**
     * Reads the item through media_Info; getData02 sends the same map to a different endpoint.
     */
    public void getData01(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.media_Info(map), new BaseObserver<BaseModel<MediaDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MediaDetailBean> model) {
                baseView.onGetDataSuccess(model);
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
     * Same map as getData01 but sent to article_Detail; the reply has the same MediaDetailBean
     * type.
     */
    public void getData02(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.article_Detail(map), new BaseObserver<BaseModel<MediaDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MediaDetailBean> model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void gz(final String media_id, String type) {
        HashMap<String, String> map = new HashMap<>();
        // The server receives media_id under the key "id", not "media_id".
        map.put("id", media_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // type is forwarded unchanged; MediaHomePresenter and MyGZPresenter document "1" as follow
        // and "2" as unfollow for this same follow endpoint.
        map.put("type", type);
        addDisposable(apiServer.follow(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // media_id is final so the observer can capture it and return it with the reply.
                baseView.onGZSuccess(model, media_id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void dz(String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // Unlike MediaHomePresenter.dz, no id is handed back, so onDZSuccess gets only the model.
        map.put("type", type);
        addDisposable(apiServer.dz(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onDZSuccess(model);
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
     * status "1" collects, "2" uncollects.
     */
    public void sc(String id, String status, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // status chooses between collect and uncollect, and type tells which kind of item the id
        // refers to, as MyCollectionPresenter notes for the same collection endpoint.
        map.put("status", status);
        map.put("type", type);
        addDisposable(apiServer.collection(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onSCSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void pl(String id, String content, String media_id) {
        HashMap<String, String> map = new HashMap<>();
        // id and media_id go to order_comment as two separate fields. content is sent unchecked,
        // so an empty comment has to be stopped in the view.
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("content", content);
        map.put("media_id", media_id);
        addDisposable(apiServer.order_comment(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onCommentSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getRefreshData(String page, String pagesize, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pagesize);
        // id names the item whose comments are listed; page and pagesize are strings passed
        // through unchanged.
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.dt_Comment(map), new BaseObserver<BaseModel<List<DynamicPLBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicPLBean>> model) {
                // A successful page arrives as a list of DynamicPLBean; the view decides how it
                // joins the rows already shown.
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
        addDisposable(apiServer.dt_Comment(map), new BaseObserver<BaseModel<List<DynamicPLBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicPLBean>> model) {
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
