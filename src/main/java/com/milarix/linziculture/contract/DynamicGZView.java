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
     * Like and follow replies carry the list position as a String, which must be parsed before
     * indexing.
     */
    void onDZSuccess(BaseModel<String> httpBaseResoult, String position);


    void onGZSuccess(BaseModel<String> httpBaseResoult, String position);
}
