package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LiveListBean;

import java.util.List;

/**
 * 直播列表
 */
public interface LiveListView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<LiveListBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<LiveListBean>> data);


}
