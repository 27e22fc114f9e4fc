/*
 * Callbacks for goods search results: onRefreshDataSuccess delivers the first page and
 * onLoadMoreDataSuccess delivers each later one.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.SearchGoodsBean;

import java.util.List;

/**
 * 商品搜索结果，分页加载
 */
public interface SearchGoodsView extends BaseView {

    void onRefreshDataSuccess(BaseModel<List<SearchGoodsBean>> data);

    void onLoadMoreDataSuccess(BaseModel<List<SearchGoodsBean>> data);
}
