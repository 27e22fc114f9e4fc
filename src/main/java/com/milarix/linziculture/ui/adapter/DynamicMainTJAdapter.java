/*
 * Fills rows of a recommended-accounts strip from the media entries of the main feed response.
 * Each row gets a rounded avatar, a nickname and a follow button. The button is styled from the
 * item's boolean follow state. The follow button and the avatar are registered as child-click
 * targets for the hosting screen.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.DynamicMainBean;
import com.milarix.linziculture.utils.GlideUtil;

public class DynamicMainTJAdapter extends BaseQuickAdapter<DynamicMainBean.MediaListBean, BaseViewHolder> {
    private Context context;

    public DynamicMainTJAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMainBean.MediaListBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(), helper.getView(R.id.iv_gz_head));
        helper.setText(R.id.tv_gz_nick,item.getName());
        // Click targets are registered before styling. The order does not matter, because the
        // styling calls do not touch listeners.
        helper.addOnClickListener(R.id.but_gz);
        helper.addOnClickListener(R.id.iv_gz_head);
        // Every field is set in both branches, so a reused row always matches the current item.
        // Followed items get the outlined background and themed colour; the others get the filled
        // background with white text.
        if (item.isGZ()) {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but_02);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.intefral_type01));
            helper.setText(R.id.but_gz, "已关注");
        } else {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.white));
            helper.setText(R.id.but_gz, "关注");
        }
    }
}
