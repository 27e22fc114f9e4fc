/*
 * Binds each product in a product listing to a tile. The tile shows a rounded product image, the
 * name and the current price with a "￥" prefix. It also shows the monthly sales count prefixed
 * with "已购".
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsMainBean;
import com.milarix.linziculture.utils.GlideUtil;

public class GoodsMainAdapter extends BaseQuickAdapter<GoodsMainBean, BaseViewHolder> {
    private Context context;

    public GoodsMainAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMainBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(), helper.getView(R.id.iv_goods));
        // The price and sales text are built by string concatenation. A monthly sales value of 30
        // therefore shows as "已购30".
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_goods_prcie,"￥"+item.getPresent_price())
                .setText(R.id.tv_goods_yg,"已购"+item.getMonthly_sales())
        ;
    }
}
