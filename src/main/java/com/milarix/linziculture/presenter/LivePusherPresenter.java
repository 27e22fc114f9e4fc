/*
 * Drives the anchor's live room through four requests: detail, push URL, start and end. Each is
 * keyed by broadcast_id plus the stored uid. Every method builds a fresh string map and hands the
 * API call and an observer to addDisposable. Each reply goes to one matching LivePusherView
 * callback, and any failure goes to showError. The methods keep no state beyond the view and
 * apiServer inherited from BasePresenter. Nothing here enforces an order between them, so the view
 * decides when to start or end the show.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LiveDetailBean;
import com.milarix.linziculture.contract.LivePusherView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 主播端直播间：详情、推流地址、开播和结束
 */
public class LivePusherPresenter extends BasePresenter<LivePusherView> {

    public LivePusherPresenter(LivePusherView baseView) {
        super(baseView);
    }

    /**
     * openLive is not sent; it is handed back unchanged with the reply.
     */
    public void getData(String broadcast_id, final boolean openLive) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        // uid is read from saved preferences on each call and falls back to an empty string when
        // none is stored, so the request is still sent.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // openLive is final so the anonymous observer below can capture it.
        addDisposable(apiServer.broadcast_detail(map), new BaseObserver<BaseModel<LiveDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LiveDetailBean> model) {
                baseView.onGetDataSuccess(model, openLive);
            }

            @Override
            public void onError(String msg) {
                // The error text is shown only while a view is attached; otherwise it is dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getPushUrl(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.getPushUrl(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The push URL is the model's String data; the view gets the whole model and reads
                // the URL from it.
                baseView.onGetPushUrlSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void openShow(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.begin_Show(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onOpenShowSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void endShow(String broadcast_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("broadcast_id", broadcast_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // Sends the same two keys as openShow; only the endpoint and the view callback differ.
        addDisposable(apiServer.end_Show(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onEndShowSuccess(model);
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
