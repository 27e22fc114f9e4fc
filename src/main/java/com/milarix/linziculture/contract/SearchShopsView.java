/*
 * Callbacks for shop search results, split the same way: the first page comes through
 * onRefreshDataSuccess and later pages through onLoadMoreDataSuccess.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.SearchShopsBean;

import java.util.List;

/**
 * 店铺搜索结果，分页加载
 */
public interface SearchShopsView extends BaseView {

    void onRefreshDataSuccess(BaseModel<List<SearchShopsBean>> data);

    void onLoadMoreDataSuccess(BaseModel<List<SearchShopsBean>> data);
}
