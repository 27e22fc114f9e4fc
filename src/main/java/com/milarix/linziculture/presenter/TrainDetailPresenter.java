/*
 * Loads one training's detail and submits a sign-up for it. Both requests carry the stored uid
 * next to the training id, and each result is passed unchanged to the view. getData and SignUp are
 * independent, so the view may call them in any order.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.TrainDetailBean;
import com.milarix.linziculture.contract.TrainDetailView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

public class TrainDetailPresenter extends BasePresenter<TrainDetailView> {
    public TrainDetailPresenter(TrainDetailView baseView) {
        super(baseView);
    }

    /**
     * Sends id and uid and passes the BaseModel<TrainDetailBean> result to onGetDataSuccess with
     * no unwrapping.
     */
    public void getData(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid",""));
        addDisposable(apiServer.train_Detail(map), new BaseObserver<BaseModel<TrainDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TrainDetailBean> model) {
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
     * Builds the same seven-key map as TrainBMPresenter.SignUp and calls the same sign_Up
     * endpoint, reporting through onBMSuccess; the realname argument travels under the key name.
     */
    public void SignUp(String id, String realname, String mobile,  String img,String id_card_z,
                       String id_card_f) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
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
