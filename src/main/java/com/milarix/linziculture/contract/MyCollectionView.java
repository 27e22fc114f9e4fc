/*
 * Callbacks for the saved-items list, paged by refresh and load-more, plus the reply to a collect
 * request.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyCollectionBean;

import java.util.List;

/**
 * 我的收藏
 */
public interface MyCollectionView extends BaseView {


    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<MyCollectionBean>> listBaseResoult);

    /**
     * 加载
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<MyCollectionBean>> listBaseResoult);


    /**
     * The id passed back is the one sent with the request, so the view can match the reply to its
     * entry.
     */
    void onSCSuccess(BaseModel<String> httpBaseResoult, String id);
}
