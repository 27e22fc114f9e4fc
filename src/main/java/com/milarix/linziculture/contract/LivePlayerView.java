/*
 * Callbacks for a viewer in a live room: the room details, then the results of entering, leaving
 * and liking, each a String reply.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LiveDetailBean;

/**
 * Liking here carries no id, unlike the like callbacks of the list screens.
 */
public interface LivePlayerView extends BaseView {

    /**
     * 获取详情
     *
     * @param baseResoult
     */
    void onGetDataSuccess(BaseModel<LiveDetailBean> baseResoult);

    /**
     * 进入直播间
     *
     * @param baseResoult
     */
    void onInShowSuccess(BaseModel<String> baseResoult);

    /**
     * 离开直播间
     *
     * @param baseResoult
     */
    void onOutShowSuccess(BaseModel<String> baseResoult);

    /**
     * 点赞直播间
     *
     * @param baseResoult
     */
    void onDZSuccess(BaseModel<String> baseResoult);

}
