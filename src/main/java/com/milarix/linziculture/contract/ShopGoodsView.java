package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.ShopGoodsBean;

import java.util.List;

/**
 * 店铺内商品搜索
 */
public interface ShopGoodsView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<ShopGoodsBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<ShopGoodsBean>> data);
}
