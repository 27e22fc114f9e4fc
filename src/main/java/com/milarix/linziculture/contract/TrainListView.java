package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.TrainListBean;

import java.util.List;

/**
 * 培训列表
 */
public interface TrainListView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<TrainListBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<TrainListBean>> data);

}
