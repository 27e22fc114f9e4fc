/*
 * Callbacks for choosing goods for a live room, paged through refresh and load-more lists of
 * LiveSetGoodsBean.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.LiveSetGoodsBean;

import java.util.List;

public interface LiveSetGoodsView extends BaseView {


    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<LiveSetGoodsBean>> data);


    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<LiveSetGoodsBean>> data);
}
