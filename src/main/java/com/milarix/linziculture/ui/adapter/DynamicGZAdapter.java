/*
 * Fills rows of a post feed. For each post it loads the author's avatar and the post image with
 * rounded corners and fills six text fields. It then chooses the like icon from the post's like
 * flag. The follow button is drawn in its followed state for every row, whatever the item holds.
 * Taps on the follow button, the like area and the avatar are registered as child clicks, so the
 * screen owning this adapter receives them through its item-child click listener.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.DynamicGZBean;
import com.milarix.linziculture.utils.GlideUtil;

public class DynamicGZAdapter extends BaseQuickAdapter<DynamicGZBean, BaseViewHolder> {
    private Context context;

    public DynamicGZAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicGZBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImgg(), helper.getView(R.id.iv_dt_head));
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_dt));
        // Concatenating the like count with an empty string makes it text, so the text overload of
        // setText is used for that field.
        helper.setText(R.id.tv_dt_name, item.getName())
                .setText(R.id.tv_dt_time, item.getCreate_time())
                .setText(R.id.tv_dt_title, item.getTitle())
                .setText(R.id.tv_dt_content, item.getBrief())
                .setText(R.id.tv_dt_look_num, item.getNumber())
                .setText(R.id.tv_zan, item.getZan() + "")
        ;
        // The flag is compared as a string. Only "2" shows the selected icon; every other value
        // shows the default one.
        if (item.getIs_zan().equals("2")) {
            helper.setBackgroundRes(R.id.iv_zan, R.mipmap.icon_dz_selected);
        } else {
            helper.setBackgroundRes(R.id.iv_zan, R.mipmap.icon_dz_default);
        }
        // Background, text colour and label are set on every bind, so a recycled row always shows
        // the followed look.
        helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_gz_but_02);
        helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.intefral_type01));
        helper.setText(R.id.but_gz, "已关注");

        // These three ids become child-click sources. The receiving listener tells them apart by
        // view id.
        helper.addOnClickListener(R.id.but_gz);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.iv_dt_head);
    }
}
