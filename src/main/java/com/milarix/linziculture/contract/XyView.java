/*
 * A single callback that carries the agreement text as an AboutBean inside BaseModel.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.AboutBean;

/**
 * 首次启动的用户协议
 */
public interface XyView extends BaseView {

    void onGetDataSuccess(BaseModel<AboutBean> data);

}
