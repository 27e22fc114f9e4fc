package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LiveDetailBean;

/**
 * The detail callback carries an openLive flag beside the data. The push URL arrives as a plain
 * String.
 */
public interface LivePusherView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param data
     * @param openLive
     */
    void onGetDataSuccess(BaseModel<LiveDetailBean> data, boolean openLive);

    /**
     * 结束直播
     *
     * @param data
     */
    void onEndShowSuccess(BaseModel<String> data);

    /**
     * 开始直播
     *
     * @param data
     */
    void onOpenShowSuccess(BaseModel<String> data);

    /**
     * 获取推流链接
     *
     * @param data
     */
    void onGetPushUrlSuccess(BaseModel<String> data);

}
