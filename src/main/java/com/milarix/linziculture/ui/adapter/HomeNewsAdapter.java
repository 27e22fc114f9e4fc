/*
 * Binds each media entry of the home response to a news row showing a rounded image, the title,
 * the source and the creation time. It uses the same view ids as HomeListNewsAdapter, so both can
 * share a row layout, and it registers no child clicks.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.utils.GlideUtil;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeResponse.MediaListBean, BaseViewHolder> {
    private Context context;

    public HomeNewsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.MediaListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_newa));
        helper.setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_tab, item.getSource())
                .setText(R.id.tv_news_time, item.getCreate_time());
    }
}
