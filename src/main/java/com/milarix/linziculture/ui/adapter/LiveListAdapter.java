/*
 * Binds each LiveListBean to a live card showing a rounded cover, a rounded user image, the title,
 * the name and the number. It uses the same view ids as HomeLiveAdapter, so the two can share a
 * card layout.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.LiveListBean;
import com.milarix.linziculture.utils.GlideUtil;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {
    private Context context;

    public LiveListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_live_cover));
        GlideUtil.loadBorderRadiusImg(context, item.getUser_img(), helper.getView(R.id.civ_live_head));
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_nick, item.getName())
                .setText(R.id.tv_live_num, item.getNumber());
    }
}
