/*
 * Binds each broadcast entry of the home response to a live card. The cover image and the user
 * image are both loaded through GlideUtil with rounded corners, and the title, name and number
 * fields are set as text. The adapter registers no click ids, so taps reach the host only as
 * whole-item clicks.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.utils.GlideUtil;

public class HomeLiveAdapter extends BaseQuickAdapter<HomeResponse.Broadcast_ListBean, BaseViewHolder> {
    private Context context;

    public HomeLiveAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.Broadcast_ListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_live_cover));
        // The user image uses the same rounded loader as the cover, even though it goes into the
        // civ_live_head view.
        GlideUtil.loadBorderRadiusImg(context, item.getUser_img(), helper.getView(R.id.civ_live_head));
        helper.setText(R.id.tv_live_title, item.getTitle())
                .setText(R.id.tv_live_nick, item.getName())
                .setText(R.id.tv_live_num, item.getNumber());
    }
}
