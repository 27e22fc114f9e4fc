/*
 * Handles a training sign-up screen with two network calls: upImage sends one multipart image and
 * SignUp posts the applicant's form. Each call goes through apiServer and is registered with
 * addDisposable under a BaseObserver tied to the view. The success result is handed straight to a
 * view callback, and an error message goes to showError. The two methods share no state; the only
 * outside input is the uid read from PreferenceHelper.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.TrainBMView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 培训报名
 */
public class TrainBMPresenter extends BasePresenter<TrainBMView> {
    public TrainBMPresenter(TrainBMView baseView) {
        super(baseView);
    }


    /**
     * Uploads one image. type and path are not sent to the server; they are only handed back to the
     * view on success, so it can tell which upload finished.
     */
    public void upImage(MultipartBody.Part file, final String type, final String path) {
        addDisposable(apiServer.up_Img(file), new BaseObserver<BaseModel<UpImgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UpImgBean> model) {
                baseView.onUpImageSuccess(model, type, path);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null before calling into it.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Builds a flat string map with seven keys; realname is sent under the key name, and a null
     * argument is stored as a null value rather than skipped.
     */
    public void SignUp(String id, String realname, String mobile,  String img,String id_card_z,
                      String id_card_f) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // uid is not a parameter: it is read from preferences on every call, with "" as the
        // default argument.
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("name", realname);
        map.put("mobile", mobile);
        map.put("img", img);
        map.put("id_card_z", id_card_z);
        map.put("id_card_f", id_card_f);
        addDisposable(apiServer.sign_Up(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onBMSuccess(model);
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
