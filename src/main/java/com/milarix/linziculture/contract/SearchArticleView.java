/*
 * Callbacks for article search results, paged through refresh and load-more, each delivering a
 * list of SearchArticleBean.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.SearchArticleBean;

import java.util.List;

public interface SearchArticleView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<SearchArticleBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<SearchArticleBean>> data);
}
