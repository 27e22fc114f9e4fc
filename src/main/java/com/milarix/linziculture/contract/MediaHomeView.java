package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MediaHomeBean;

/**
 * Like and follow replies give the id that was sent, which tells the entry they concern. The follow
 * reply has no type here.
 */
public interface MediaHomeView extends BaseView {

    /**
     * 刷新
     *
     * @param httpBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<MediaHomeBean> httpBaseResoult);

    /**
     * 加载
     *
     * @param httpBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<MediaHomeBean> httpBaseResoult);

    /**
     * 点赞
     *
     * @param httpBaseResoult
     * @param id
     */
    void onDZSuccess(BaseModel<String> httpBaseResoult, String id);

    /**
     * 关注
     *
     * @param httpBaseResoult
     * @param id
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String id);
}
