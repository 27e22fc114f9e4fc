/*
 * Binds one shop search result with the avatar, the shop name and a description. An enter-shop
 * button is registered as a child click target for the host to handle.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.SearchShopsBean;
import com.milarix.linziculture.utils.GlideUtil;

public class SearchShopsAdapter extends BaseQuickAdapter<SearchShopsBean, BaseViewHolder> {

    private Context context;

    public SearchShopsAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopsBean item) {
        //进店文字
        helper.setText(R.id.but_go_shop,"进店");
        //加载商铺头像
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_shop));
        helper.setText(R.id.tv_shops_name, item.getShop_name())
                .setText(R.id.tv_shops_content, item.getContent())
        ;

        // The host's item-child listener receives the row position and decides which shop to open.
        helper.addOnClickListener(R.id.but_go_shop);

    }

}
