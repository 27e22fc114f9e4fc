/*
 * Binds each goods entry being set up for a live stream to a row showing a rounded image, the name
 * and the present price after a yuan sign. The remove control tv_goods_del is registered as a
 * child click for the host to act on.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.utils.GlideUtil;

public class LiveSetGoodsAdapter extends BaseQuickAdapter<LiveSetGoodsBean, BaseViewHolder> {
    private Context context;

    public LiveSetGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSetGoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, "￥" + item.getPresent_price());
        helper.addOnClickListener(R.id.tv_goods_del);
    }
}
