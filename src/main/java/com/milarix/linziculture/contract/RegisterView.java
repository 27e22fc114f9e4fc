/*
 * Callbacks for sign-up: one after the SMS code is sent and one with the RegisterResponse reply.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.RegisterResponse;

public interface RegisterView extends BaseView {

    void onSendSmsSuccess(BaseModel<String> data);

    void onRegisterSuccess(BaseModel<RegisterResponse> data);

}
