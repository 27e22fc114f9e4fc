/*
 * A single callback for a test login request.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LoginResponse;

/**
 * TestPresenter 的登录接口测试
 */
public interface TestView extends BaseView {

    /**
     * Receives the login reply as a LoginResponse wrapped in BaseModel.
     */
    void onTextSuccess(BaseModel<LoginResponse> data);
}
