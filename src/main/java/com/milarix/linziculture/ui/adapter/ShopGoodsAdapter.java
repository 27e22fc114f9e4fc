/*
 * Fills each goods row from a ShopGoodsBean. The picture goes to GlideUtil.loadBorderRadiusImg
 * with the iv_goods view, and the name, price and purchase count go into the text views.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShopGoodsBean;
import com.milarix.linziculture.utils.GlideUtil;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {

    private Context context;

    public ShopGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(),helper.getView(R.id.iv_goods));
        // Unlike the shop-detail and type goods lists, the figure after 已购 comes from getCount,
        // not from monthly sales.
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_goods_prcie,"￥"+item.getPresent_price())
                .setText(R.id.tv_goods_yg,"已购"+item.getCount());
    }
}
