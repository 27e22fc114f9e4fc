package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.DynamicGZBean;

import java.util.List;

public interface DynamicGZView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<DynamicGZBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<DynamicGZBean>> data);


    /**
     * Like and follow replies carry the id that was sent, which tells the entry they concern.
     */
    void onDZSuccess(BaseModel<String> httpBaseResoult, String id);


    void onGZSuccess(BaseModel<String> httpBaseResoult, String id);
}
