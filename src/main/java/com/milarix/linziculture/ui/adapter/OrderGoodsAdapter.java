/*
 * Binds one goods row inside an order-list card: picture, name, spec, price with a yuan sign and
 * count with an "x". OrderListAdapter creates one of these for each card and handles its row
 * clicks.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderListBean;
import com.milarix.linziculture.utils.GlideUtil;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderListBean.GoodsListBean, BaseViewHolder> {

    private Context context;

    public OrderGoodsAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.GoodsListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_gg, item.getGg_content())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getCount())
        ;
    }

}
