/*
 * Callbacks for a search screen with two separately paged result sets, plus like and follow
 * replies.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.DynamicSearchBean;

/**
 * The methods ending in 1 form a second refresh and load-more pair with the same payload type, so
 * each result set pages on its own.
 */
public interface DynamicSearchView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<DynamicSearchBean> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<DynamicSearchBean> data);

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess1(BaseModel<DynamicSearchBean> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess1(BaseModel<DynamicSearchBean> data);


    void onDZSuccess(BaseModel<String> httpBaseResoult, String id);


    /**
     * Follow also hands back the action given with the request, so the view knows both which
     * action and which entry the reply concerns.
     */
    void onGZSuccess(BaseModel<String> httpBaseResoult, String action, String id);
}
