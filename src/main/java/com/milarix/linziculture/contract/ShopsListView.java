package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.ShopsListBean;

import java.util.List;

/**
 * 店铺列表（名品馆、城市馆、文博馆及商城分类）
 */
public interface ShopsListView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<ShopsListBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<ShopsListBean>> data);
}
