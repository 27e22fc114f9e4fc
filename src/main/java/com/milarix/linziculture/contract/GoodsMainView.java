/*
 * Callbacks for a goods screen: the top category tabs as a list of ShopClassBean, and goods
 * delivered through refresh and load-more.
 */
package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.GoodsMainBean;
import com.milarix.linziculture.bean.ShopClassBean;

import java.util.List;

/**
 * Refresh and load-more carry the same list type and differ only in which method is called.
 */
public interface GoodsMainView extends BaseView {

    /**
     * 获取顶部标签
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<List<ShopClassBean>> data);

    /**
     * 刷新数据
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<GoodsMainBean>> data);

    /**
     * 加载更多数据
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<GoodsMainBean>> data);

}
