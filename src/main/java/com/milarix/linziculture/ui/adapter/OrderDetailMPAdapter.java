/*
 * Binds ticket goods rows in an order detail: the picture, the name, the price with a yuan sign
 * and the quantity with an "x". The spec line joins the spec text and the ticket time with a
 * full-width semicolon, so spec "A" and time "B" show as "A；B".
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderDetailBean;
import com.milarix.linziculture.utils.GlideUtil;

/**
 * 功能描述：门票的订单详情
 */
public class OrderDetailMPAdapter extends BaseQuickAdapter<OrderDetailBean.ShopInfoBean.GoodInfoBean, BaseViewHolder> {

    private Context context;

    public OrderDetailMPAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ShopInfoBean.GoodInfoBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGood_name())
                .setText(R.id.tv_goods_gg, item.getGg_content() + "；" + item.getTicket_time())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getCount())
        ;
    }

}
