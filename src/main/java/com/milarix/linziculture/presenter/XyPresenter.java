/*
 * Fetches the agreement text with a single parameterless request and forwards the result to the
 * view.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.AboutBean;
import com.milarix.linziculture.contract.XyView;

import java.util.HashMap;

public class XyPresenter extends BasePresenter<XyView> {
    public XyPresenter(XyView baseView) {
        super(baseView);
    }
    /**
     * Calls agree with an empty map and passes the BaseModel<AboutBean> result unchanged to
     * onGetDataSuccess.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.agree(map), new BaseObserver<BaseModel<AboutBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AboutBean> model) {
                baseView.onGetDataSuccess(model);
            }

            // Only the error path checks baseView for null before reporting.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
