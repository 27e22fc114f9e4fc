package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.ShopTypeBean;

import java.util.List;

/**
 * 店铺主页：店铺信息和商品分页，以及店铺的商品分类
 */
public interface ShopDetailView extends BaseView {

    /**
     * 刷新
     *
     * @param data
     */
    void onRefreshDataSuccess(BaseModel<ShopDetailBean> data);

    /**
     * 加载更多
     *
     * @param data
     */
    void onLoadMoreDataSuccess(BaseModel<ShopDetailBean> data);

    /**
     * 店铺分类
     *
     * @param data
     */
    void onGetShopTypeDataSuccess(BaseModel<List<ShopTypeBean>> data);
}
