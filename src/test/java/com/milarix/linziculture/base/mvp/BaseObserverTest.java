/*
 * Calls LoginPresenter against the backend and records each result callback of a hand-made
 * LoginView as a tagged string. The tests wait for the expected count, then read which callback
 * arrived and with what. The loading and progress hooks record nothing.
 */
package com.milarix.linziculture.base.mvp;

import com.milarix.linziculture.JobTestBase;
import com.milarix.linziculture.bean.LoginResponse;
import com.milarix.linziculture.contract.LoginView;
import com.milarix.linziculture.presenter.LoginPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * BaseObserver's split, through LoginPresenter against the backend stand-in on 127.0.0.1: the success code reaches
 * onSuccess, any other code reaches onError with the server's message, and a failed connection a readable message.
 */
public class BaseObserverTest extends JobTestBase {
    private final List<String> calls = new ArrayList<>();

    private final LoginView view = new LoginView() {
        @Override
        public void onSendSmsSuccess(BaseModel<String> data) {
            calls.add("sms:" + data.getMsg());
        }

        @Override
        public void onLoginSuccess(BaseModel<LoginResponse> data) {
            calls.add("login:" + data.getData().getUid());
        }

        @Override
        public void showError(String msg) {
            calls.add("error:" + msg);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onErrorCode(BaseModel model) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onProgress(int currentProgress) {
        }
    };

    @Test
    public void successCodeReachesOnSuccessAndErrorCodeTheServersMessage() {
        LoginPresenter presenter = new LoginPresenter(view);
        // A code that was never sent is refused, and the server's message arrives through
        // showError.
        presenter.Login("13800000001", "000000");
        waitFor(() -> calls.size() == 1);
        assertEquals("error:验证码错误", calls.get(0));

        presenter.SendSms("13800000001");
        waitFor(() -> calls.size() == 2);
        // smsCode gives the code the backend issued, so this login succeeds as user 1; entry 1,
        // the sms callback, goes unchecked.
        presenter.Login("13800000001", backend.smsCode("13800000001"));
        waitFor(() -> calls.size() == 3);
        assertEquals("login:1", calls.get(2));
    }

    @Test
    public void failedConnectionGivesReadableMessage() {
        // With the backend stopped the connection fails, and the view gets BaseObserver's fixed
        // NETWORK_MSG.
        backend.stop();
        new LoginPresenter(view).SendSms("13800000001");
        waitFor(() -> calls.size() == 1);
        assertEquals("error:" + BaseObserver.NETWORK_MSG, calls.get(0));
    }
}
