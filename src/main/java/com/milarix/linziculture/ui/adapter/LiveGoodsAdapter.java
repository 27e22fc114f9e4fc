/*
 * Binds each goods entry of a live detail to a row showing a rounded image, the name, a purchase
 * count and a price. The buy button is registered as a child click, so the host handles purchases
 * through the adapter's child-click listener.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.LiveDetailBean;
import com.milarix.linziculture.utils.GlideUtil;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveDetailBean.GoodsBean, BaseViewHolder> {
    private Context context;

    public LiveGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean.GoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        // The count and the price are concatenated after fixed text prefixes, the price after a
        // yuan sign, so both are set as strings.
        helper.setText(R.id.tv_goods_name, item.getGood_name())
                .setText(R.id.tv_goods_xl, "已购：" + item.getYg())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice());
        helper.addOnClickListener(R.id.but_gm);
    }
}
