/*
 * Single callback delivering the message screen's data as one NewMsgBean.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.NewMsgBean;

public interface NewMsgView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param httpBaseResoult
     */
    void onGetDataSuccess(BaseModel<NewMsgBean> httpBaseResoult);

}
