package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.TypeGoodsBean;

import java.util.List;

/**
 * 店铺分类商品：分类下的商品分页，以及店铺信息
 */
public interface TypeGoodsView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<List<TypeGoodsBean>> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<List<TypeGoodsBean>> data);

    /**
     * 店铺信息
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<ShopDetailBean> data);
}
