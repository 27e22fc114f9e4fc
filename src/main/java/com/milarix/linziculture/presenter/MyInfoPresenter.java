/*
 * Handles the user's profile. It loads profile data, checks live status, uploads a new avatar
 * image and saves nickname, avatar and phone. getData and getLiveStatus make the same
 * essential_Information request with the stored uid and differ only in which view callback gets
 * the MyInfoBean. Saving a new avatar takes two steps in order: upImage uploads the file, then
 * editData sends the id it yields. Failures go to showError when a view is attached.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MyInfoBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.MyInfoView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 用户资料：获取、开播状态(同一接口)、上传头像、保存昵称/头像/手机号
 */
public class MyInfoPresenter extends BasePresenter<MyInfoView> {

    public MyInfoPresenter(MyInfoView baseView) {
        super(baseView);
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.essential_Information(map), new BaseObserver<BaseModel<MyInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyInfoBean> model) {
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
     * Sends exactly the same request as getData. Only onGetLiveStatusSuccess tells the two replies
     * apart, so the live state is read from the same MyInfoBean.
     */
    public void getLiveStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.essential_Information(map), new BaseObserver<BaseModel<MyInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyInfoBean> model) {
                baseView.onGetLiveStatusSuccess(model);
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
     * path 不上传，成功后原样交回 view 作预览
     */
    public void upImage(MultipartBody.Part file, final String path) {
        // No uid goes with the upload; only the multipart file is sent.
        addDisposable(apiServer.up_Img(file), new BaseObserver<BaseModel<UpImgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UpImgBean> model) {
                // The UpImgBean reply and the local path reach the view together, so the new
                // avatar can be shown before editData saves it.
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
     * img 是上传所得的 imgid，未换头像时为 ""
     */
    public void editData(String nickname, String img, String phone) {
        HashMap<String, String> map = new HashMap<>();
        // All four keys are sent on every save, whatever the user changed.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("nickname", nickname);
        map.put("img", img);
        map.put("phone", phone);
        addDisposable(apiServer.up_nickname(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The reply's data is a plain String, so fresh profile data takes a new getData
                // call.
                baseView.onEditDataSuccess(model);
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
