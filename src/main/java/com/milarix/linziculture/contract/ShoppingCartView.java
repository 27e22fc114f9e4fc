package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.ShoppingCartBean;

import java.util.List;

/**
 * 购物车：列表，以及商品数量加减（回传店铺位置和商品位置）
 */
public interface ShoppingCartView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<ShoppingCartBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<ShoppingCartBean>> data);

    /**
     * 数量加一
     *
     * @param data
     * @param shopPosition
     * @param goodsPosition
     */
    void onJiaNumSuccess(BaseModel<String> data, int shopPosition, int goodsPosition);

    /**
     * 数量减一
     *
     * @param data
     * @param shopPosition
     * @param goodsPosition
     */
    void onJianNumSuccess(BaseModel<String> data, int shopPosition, int goodsPosition);
}
