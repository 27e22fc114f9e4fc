package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MsgDetailBean;

/**
 * 消息详情
 */
public interface MsgDetailView extends BaseView {

    /**
     * 获取消息详情
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<MsgDetailBean> data);

}
