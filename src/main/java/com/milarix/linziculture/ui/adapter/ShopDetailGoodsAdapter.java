/*
 * Binds one ShopDetailBean.GoodBean per row of a shop's goods list. The picture goes to
 * GlideUtil.loadBorderRadiusImg with the row's iv_goods view, and the name, price and monthly
 * sales are written into the text views.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.utils.GlideUtil;

public class ShopDetailGoodsAdapter extends BaseQuickAdapter<ShopDetailBean.GoodBean, BaseViewHolder> {

    private Context context;

    public ShopDetailGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.GoodBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(),helper.getView(R.id.iv_goods));
        // The price gets a ￥ prefix and the sales figure goes after 已购, both by string
        // concatenation.
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_goods_prcie,"￥"+item.getPresent_price())
                .setText(R.id.tv_goods_yg,"已购"+item.getMonthly_sales());
    }
}
