package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.XyView;

import java.util.HashMap;
import java.util.Map;

public class XyPresenter extends BasePresenter<XyView> {
    public XyPresenter(XyView baseView) {
        super(baseView);
    }
    /**
     * Calls agree with an empty map and passes the BaseModel<String> result unchanged to
     * onGetDataSuccess.
     */
    public void getData() {
        Map map = new HashMap();
        addDisposable(apiServer.agree(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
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
