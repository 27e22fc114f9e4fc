/*
 * Supports the pre-live settings form. getData fetches the settings for the stored uid, upImage
 * sends a picked cover image as a multipart part, and upData submits title, cover, description,
 * k_time and goods. Because upData's img is the cover's upload id, a cover must be uploaded
 * through upImage before it can be saved. Each reply goes to its own LiveSetView callback, and
 * errors go to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LiveSetBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.LiveSetView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 开播设置
 */
public class LiveSetPresenter extends BasePresenter<LiveSetView> {

    public LiveSetPresenter(LiveSetView baseView) {
        super(baseView);
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // Only uid is sent, so the reply depends on the logged-in user alone.
        addDisposable(apiServer.kb_Echo(map), new BaseObserver<BaseModel<LiveSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LiveSetBean> model) {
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
     * path is not sent; it is handed back so the view can show the picked image.
     */
    public void upImage(MultipartBody.Part file, final String path) {
        // The file part goes straight to up_Img with no uid or other fields, unlike the other
        // requests here.
        addDisposable(apiServer.up_Img(file), new BaseObserver<BaseModel<UpImgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UpImgBean> model) {
                baseView.onUpImageSuccess(model, path);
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
     * Saves the live settings. img is the cover's upload id, goods the comma-joined goods ids; the
     * reply's data is the broadcast_id of the live.
     */
    public void upData(String title, String img, String content, String k_time, String goods) {
        HashMap<String, String> map = new HashMap<>();
        // No field is validated here, so the view must check the form before calling.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("title", title);
        map.put("img", img);
        map.put("content", content);
        map.put("k_time", k_time);
        map.put("goods", goods);
        addDisposable(apiServer.broadcast_manage(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The model's data is the new broadcast_id, the same kind of key that
                // LivePusherPresenter's requests take.
                baseView.onUpDataSuccess(model);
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
