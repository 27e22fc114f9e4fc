package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.DynamicPLBean;
import com.milarix.linziculture.bean.MediaDetailBean;

import java.util.List;

/**
 * Like, collect and comment replies carry no position or id, unlike the list views. Follow also
 * passes back the id it was sent, and comments page through refresh and load more.
 */
public interface MediaDetailView extends BaseView {


    /**
     * 获取
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<MediaDetailBean> data);

    /**
     * 点赞
     *
     * @param httpBaseResoult
     */
    void onDZSuccess(BaseModel<String> httpBaseResoult);

    /**
     * 收藏
     *
     * @param httpBaseResoult
     */
    void onSCSuccess(BaseModel<String> httpBaseResoult);

    /**
     * 评论
     *
     * @param httpBaseResoult
     */
    void onCommentSuccess(BaseModel<String> httpBaseResoult);

    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<DynamicPLBean>> listBaseResoult);

    /**
     * 加载
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<DynamicPLBean>> listBaseResoult);

    /**
     * 关注
     *
     * @param httpBaseResoult
     * @param id
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String id);

}
