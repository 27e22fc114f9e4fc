package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.AboutBean;

/**
 * 关于
 */
public interface AboutView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<AboutBean> data);

}
