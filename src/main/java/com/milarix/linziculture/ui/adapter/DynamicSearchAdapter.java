/*
 * Fills rows of account search results. Each row shows a rounded avatar and a nickname, plus a
 * follow button styled from the item's string follow flag. Only taps on the follow button are
 * reported back as child clicks. An avatar tap has no click target here, unlike in the
 * recommended-accounts adapter.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.DynamicSearchBean;
import com.milarix.linziculture.utils.GlideUtil;

public class DynamicSearchAdapter extends BaseQuickAdapter<DynamicSearchBean.MediaBean, BaseViewHolder> {
    private Context context;

    public DynamicSearchAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicSearchBean.MediaBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(), helper.getView(R.id.iv_gz_head));
        helper.setText(R.id.tv_gz_nick,item.getName());
        // Only "2" counts as followed.
        if (item.getFollow().equals("2")) {
            // The followed style uses the second button background, the themed colour and the
            // label "已关注".
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but_02);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.intefral_type01));
            helper.setText(R.id.but_gz, "已关注");
        } else {
            // The unfollowed style restores every property changed by the other branch. This
            // matters because rows are recycled between items.
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.white));
            helper.setText(R.id.but_gz, "关注");
        }
        helper.addOnClickListener(R.id.but_gz);
    }
}
