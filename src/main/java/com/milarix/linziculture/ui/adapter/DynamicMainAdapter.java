/*
 * Fills rows of the main post list from the article entries of the main feed response. Images,
 * text fields and the like icon are bound the same way as in the other post adapters. The follow
 * button, however, reflects each item's own boolean follow state. Taps on the follow button, like
 * area and avatar are reported as child clicks to the owning screen. That screen can change an
 * item's state and refresh the row to redraw it.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.DynamicMainBean;
import com.milarix.linziculture.utils.GlideUtil;

public class DynamicMainAdapter extends BaseQuickAdapter<DynamicMainBean.ArticleListBean, BaseViewHolder> {
    private Context context;

    public DynamicMainAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMainBean.ArticleListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImgg(), helper.getView(R.id.iv_dt_head));
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_dt));
        // The like count is joined with an empty string so it is passed as text.
        helper.setText(R.id.tv_dt_name, item.getName())
                .setText(R.id.tv_dt_time, item.getCreate_time())
                .setText(R.id.tv_dt_title, item.getTitle())
                .setText(R.id.tv_dt_content, item.getBrief())
                .setText(R.id.tv_dt_look_num, item.getNumber())
                .setText(R.id.tv_zan, item.getZan() + "")
        ;
        // A like flag equal to the string "2" selects the highlighted icon; any other value shows
        // the plain one.
        if (item.getIs_zan().equals("2")) {
            helper.setBackgroundRes(R.id.iv_zan, R.mipmap.icon_dz_selected);
        } else {
            helper.setBackgroundRes(R.id.iv_zan, R.mipmap.icon_dz_default);
        }
        // Both branches set the background, text colour and label together. A recycled row
        // therefore never keeps a previous item's button look. For example, a row reused from a
        // followed item still switches back to the white "关注" style.
        if (item.isGZ()) {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but_02);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.intefral_type01));
            helper.setText(R.id.but_gz, "已关注");
        } else {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.white));
            helper.setText(R.id.but_gz, "关注");
        }
        // Child clicks on these views go to the adapter's item-child click listener, keyed by view
        // id.
        helper.addOnClickListener(R.id.but_gz);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.iv_dt_head);
    }
}
