/*
 * Binds one goods row of a pay-screen shop block: picture, name, spec, price with a yuan sign and
 * number with an "x". The views are the same as in the order-list row, but the data comes from the
 * pay bean's own getters.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderPaybean;
import com.milarix.linziculture.utils.GlideUtil;

public class OrderPayGoodsAdapter extends BaseQuickAdapter<OrderPaybean.ListBean.ShopInfoBean.GoodInfoBean, BaseViewHolder> {

    private Context context;

    public OrderPayGoodsAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPaybean.ListBean.ShopInfoBean.GoodInfoBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getGood_img(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGood_name())
                .setText(R.id.tv_goods_gg, item.getGg_co())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getNumber())
        ;
    }

}
