/*
 * Sends a single login request to the Login endpoint using fixed phone and password values, then
 * hands the reply to onTextSuccess or the error text to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.TestView;

import java.util.HashMap;

public class TestPresenter extends BasePresenter<TestView> {

    public TestPresenter(TestView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments because both credentials are literals in the map, so every call sends the
     * same request.
     */
    public void getTextApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", "10000000000");
        map.put("password", "PASSWORD_PLACEHOLDER");
        addDisposable(apiServer.Login(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onTextSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
