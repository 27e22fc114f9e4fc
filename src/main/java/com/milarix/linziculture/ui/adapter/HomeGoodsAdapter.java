/*
 * Binds the products on the home screen to tiles. Each tile shows a rounded image, the product
 * name and the current price prefixed with "￥".
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.utils.GlideUtil;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeResponse.GoodListBean, BaseViewHolder> {
    private Context context;

    public HomeGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.GoodListBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(), helper.getView(R.id.iv_goods));
        // The price text is the raw current-price value with the currency sign prepended.
        helper.setText(R.id.tv_goods_name,item.getName())
                .setText(R.id.tv_goods_price,"￥"+item.getPresent_price())
        ;
    }
}
