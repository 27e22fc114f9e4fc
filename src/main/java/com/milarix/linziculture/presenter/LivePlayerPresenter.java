/*
 * Serves an audience member's live room: telling the server the user entered or left, liking the
 * room, and loading its details. Every method sends the stored uid with the room id and hands the
 * apiServer request with an anonymous BaseObserver to addDisposable. The typed model goes to a
 * LivePlayerView callback; while a view is attached, the error text goes to showError. InShow and
 * OutShow differ only in the fixed type value and the callback. The presenter does not track
 * whether the user is inside, so pairing InShow with OutShow is up to the view.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LiveDetailBean;
import com.milarix.linziculture.contract.LivePlayerView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 观众端直播间：进入、离开、点赞和直播详情。
 * ApiServer has no separate enter call: lk serves both, type "1" entering and "2" leaving. The server
 * refuses entering a room that has not started with the message "直播暂未开启", which the view acts on.
 */
public class LivePlayerPresenter extends BasePresenter<LivePlayerView> {

    public LivePlayerPresenter(LivePlayerView baseView) {
        super(baseView);
    }

    public void InShow(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "1");
        addDisposable(apiServer.lk(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onInShowSuccess(model);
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
     * This mirrors InShow field for field apart from type; the result goes to onOutShowSuccess, so
     * the view can tell a leave reply from an enter reply.
     */
    public void OutShow(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "2");
        addDisposable(apiServer.lk(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onOutShowSuccess(model);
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
     * Likes or unlikes the room. dz's type "3" marks a live room ("1" a post, "2" an article).
     */
    public void dz(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        // The room id goes under the key id, not broadcast_id, because dz uses the same map layout
        // as the post likes in the feed presenters.
        map.put("id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "3");
        addDisposable(apiServer.dz(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The view gets only the model here, unlike the feed presenters, where the liked
                // id comes back with it.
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
     * uid is sent along with broadcast_id, unlike goods_Info in GoodsDetailPresenter, and the
     * reply comes back as a typed LiveDetailBean.
     */
    public void getData(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_detail(map), new BaseObserver<BaseModel<LiveDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LiveDetailBean> model) {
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
}
