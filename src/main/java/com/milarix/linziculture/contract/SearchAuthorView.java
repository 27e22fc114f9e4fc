/*
 * Callbacks a presenter uses for the author search page: the first page, each later page, and the
 * reply to a follow or unfollow.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.SearchAuthorBean;

import java.util.List;

/**
 * 作者搜索结果，分页加载，及关注/取消关注
 */
public interface SearchAuthorView extends BaseView {

    void onRefreshDataSuccess(BaseModel<List<SearchAuthorBean>> data);

    /**
     * Delivers pages after the first, as opposed to onRefreshDataSuccess.
     */
    void onLoadMoreDataSuccess(BaseModel<List<SearchAuthorBean>> data);

    /**
     * action 是 MediaGZEvent 的 type（"0" 已关注，"1" 取消关注），id 是作者的 id
     */
    void onGZSuccess(BaseModel<String> data, String action, String id);
}
