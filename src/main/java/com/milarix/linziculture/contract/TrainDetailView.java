package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.TrainDetailBean;

/**
 * 培训详情
 */
public interface TrainDetailView extends BaseView {

    /**
     * 获取详情
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<TrainDetailBean> data);

    /**
     * 报名
     *
     * @param data
     */
    void onBMSuccess(BaseModel<String> data);

}
