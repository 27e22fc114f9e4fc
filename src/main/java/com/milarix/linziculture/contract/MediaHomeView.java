package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MediaHomeBean;

/**
 * Like and follow replies give the list position as a String. Parse it before indexing. The follow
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
     * @param position
     */
    void onDZSuccess(BaseModel<String> httpBaseResoult, String position);

    /**
     * 关注
     *
     * @param httpBaseResoult
     * @param position
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String position);
}
