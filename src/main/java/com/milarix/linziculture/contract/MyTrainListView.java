/*
 * Callbacks for a paged training list, where refresh and load-more each deliver a list of
 * MyTrainListBean and differ only in which method is called.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.MyTrainListBean;

import java.util.List;

public interface MyTrainListView extends BaseView {


    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<MyTrainListBean>> listBaseResoult);

    /**
     * 加载
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<MyTrainListBean>> listBaseResoult);

}
