/*
 * Fetches the about text and the user agreement from apiServer, each with an empty parameter map.
 * Either reply goes to the same onGetDataSuccess, so a view that calls both cannot tell the
 * replies apart by callback.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.AboutBean;
import com.milarix.linziculture.contract.AboutView;

import java.util.HashMap;

/**
 * 关于我们(getData) 与用户协议(getData02)，都交给 onGetDataSuccess
 */
public class AboutPresenter extends BasePresenter<AboutView> {

    public AboutPresenter(AboutView baseView) {
        super(baseView);
    }

    public void getData() {
        // Sends no parameters, not even the stored uid.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.about(map), new BaseObserver<BaseModel<AboutBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AboutBean> model) {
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

    public void getData02() {
        HashMap<String, String> map = new HashMap<>();
        // The same flow against the agree endpoint. If both methods run, onGetDataSuccess fires
        // twice, in whatever order the replies arrive.
        addDisposable(apiServer.agree(map), new BaseObserver<BaseModel<AboutBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AboutBean> model) {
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
