/*
 * Binds the plain goods rows of an order detail into the same views as the ticket variant. Here
 * the spec line shows only the spec text, with no ticket time.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderDetailBean;
import com.milarix.linziculture.utils.GlideUtil;

public class OrderDetailPTAdapter extends BaseQuickAdapter<OrderDetailBean.ShopInfoBean.GoodInfoBean, BaseViewHolder> {

    private Context context;

    public OrderDetailPTAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ShopInfoBean.GoodInfoBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getGood_name())
                .setText(R.id.tv_goods_gg, item.getGg_content() + "")
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getCount())
        ;
    }

}
