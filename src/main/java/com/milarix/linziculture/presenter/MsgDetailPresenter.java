/*
 * Loads one message's detail by id for the stored uid. It passes the MsgDetailBean reply to the
 * view, or the error text to showError when a view is attached, and keeps no state of its own.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.MsgDetailBean;
import com.milarix.linziculture.contract.MsgDetailView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 消息详情
 */
public class MsgDetailPresenter extends BasePresenter<MsgDetailView> {

    public MsgDetailPresenter(MsgDetailView baseView) {
        super(baseView);
    }

    public void getData(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The stored uid is sent along with id; without a saved uid an empty string goes instead.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.message_detail(map), new BaseObserver<BaseModel<MsgDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MsgDetailBean> model) {
                // The whole model is forwarded, and reading its data, including an empty result,
                // is left to the view.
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
