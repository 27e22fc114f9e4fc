package com.milarix.linziculture.contract;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseView;
import com.milarix.linziculture.bean.GoodsDetailBean;

/**
 * 商品详情
 */
public interface GoodsDetailView extends BaseView {

    /**
     * 获取页面数据
     *
     * @param data
     */
    void onGetDataSuccess(BaseModel<GoodsDetailBean> data);

    /**
     * 添加购物车
     *
     * @param data
     */
    void onAddShoppingCartSuccess(BaseModel<String> data);

}
