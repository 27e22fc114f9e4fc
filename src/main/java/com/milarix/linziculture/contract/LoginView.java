/*
 * Callbacks for login: one after the SMS code is sent, one with the login reply.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LoginResponse;

public interface LoginView extends BaseView {

    void onSendSmsSuccess(BaseModel<String> data);

    void onLoginSuccess(BaseModel<LoginResponse> data);

}
