/*
 * Binds each product variant to a row showing its name and its price prefixed with the "￥" sign.
 * For example, a price of 12.5 is displayed as "￥12.5".
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsDetailBean;

public class GoodsMPAdapter extends BaseQuickAdapter<GoodsDetailBean.SkuBean, BaseViewHolder> {
    private Context context;

    public GoodsMPAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.SkuBean item) {
        // The price is shown exactly as the variant provides it, with only the currency sign
        // prepended.
        helper.setText(R.id.tv_price,"￥"+item.getPrice())
        .setText(R.id.tv_name,item.getName())
        ;
    }
}
