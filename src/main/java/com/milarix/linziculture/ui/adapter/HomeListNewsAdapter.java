/*
 * Binds each article that HomeListAdapter02 passes on from a home section to a nested row showing
 * a rounded image, the title, the source and the creation time. Taps on these rows are handled by
 * the listener that HomeListAdapter02 attaches to this adapter.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.utils.GlideUtil;

public class HomeListNewsAdapter extends BaseQuickAdapter<HomeResponse.Three_ListBean.Article_ListBean, BaseViewHolder> {
    private Context context;

    public HomeListNewsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.Three_ListBean.Article_ListBean item) {
        // The image is loaded through GlideUtil with rounded corners into the iv_newa view.
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_newa));
        helper.setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_tab, item.getSource())
                .setText(R.id.tv_news_time, item.getCreate_time());
    }
}
