/*
 * Logs a user in by phone number and SMS code in two steps. SendSms asks for a code for the phone,
 * and Login sends the phone together with the code the user entered. Unlike most presenters here,
 * neither request carries a stored uid. Both replies go to LoginView callbacks, and failures go to
 * showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.LoginResponse;
import com.milarix.linziculture.contract.LoginView;

import java.util.HashMap;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void SendSms(String phone) {
        HashMap<String, String> map = new HashMap<>();
        // The phone string is sent unchanged, so any format check must happen in the view.
        map.put("phone", phone);
        addDisposable(apiServer.SendSms(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onSendSmsSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void Login(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The code is sent as typed, together with the phone it was requested for.
        map.put("code", code);
        addDisposable(apiServer.Login(map), new BaseObserver<BaseModel<LoginResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginResponse> model) {
                // The LoginResponse goes to the view whole. This class stores nothing from it, so
                // saving the uid that the other presenters read happens outside it.
                baseView.onLoginSuccess(model);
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
