/*
 * Fetches the newest system message for the stored uid through new_Message. The single NewMsgBean
 * reply goes to the view's onGetDataSuccess, and error text goes to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.NewMsgBean;
import com.milarix.linziculture.contract.NewMsgView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 最新一条系统消息
 */
public class NewMsgPresenter extends BasePresenter<NewMsgView> {

    public NewMsgPresenter(NewMsgView baseView) {
        super(baseView);
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // uid is the only parameter and is read at call time, so a uid stored after the presenter
        // was created is still used.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        // The observer is typed with BaseModel<NewMsgBean>, so the reply carries one message
        // object, not a list.
        addDisposable(apiServer.new_Message(map), new BaseObserver<BaseModel<NewMsgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMsgBean> model) {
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
