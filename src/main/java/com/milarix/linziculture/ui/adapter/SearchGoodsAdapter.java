/*
 * Binds one goods search result: picture, name, present price with a yuan sign, and the purchased
 * count after the "已购：" prefix.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.SearchGoodsBean;
import com.milarix.linziculture.utils.GlideUtil;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> {

    private Context context;

    public SearchGoodsAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, "￥" + item.getPresent_price())
                .setText(R.id.tv_goods_yg, "已购：" + item.getCount())
        ;
    }
}
