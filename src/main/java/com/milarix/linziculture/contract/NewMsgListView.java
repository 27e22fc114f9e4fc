/*
 * Callbacks for a paged message list, where refresh and load-more each deliver a list of
 * NewMsgListBean and differ only in which method is called.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.NewMsgListBean;

import java.util.List;

public interface NewMsgListView extends BaseView {


    /**
     * 刷新
     *
     * @param listBaseResoult
     */
    void onRefreshDataSuccess(BaseModel<List<NewMsgListBean>> listBaseResoult);

    /**
     * 加载更多
     *
     * @param listBaseResoult
     */
    void onLoadMoreDataSuccess(BaseModel<List<NewMsgListBean>> listBaseResoult);
}
