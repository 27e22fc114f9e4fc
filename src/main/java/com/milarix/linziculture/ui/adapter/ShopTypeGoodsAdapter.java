package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.TypeGoodsBean;
import com.milarix.linziculture.utils.GlideUtil;

/**
 * Binds the same fields as the shop-detail goods row, but for TypeGoodsBean: rounded image, name,
 * price after the yuan sign, and monthly sales after "已购".
 */
public class ShopTypeGoodsAdapter extends BaseQuickAdapter<TypeGoodsBean, BaseViewHolder> {

    private Context context;

    public ShopTypeGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(),helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_goods_prcie,"￥"+item.getPresent_price())
                .setText(R.id.tv_goods_yg,"已购"+item.getMonthly_sales());
    }
}
