/*
 * Binds each MyGZBean to a row showing a rounded image, the name and the brief. The but_qx_gz
 * button is registered as a child click, so the host handles it through the adapter's child-click
 * listener.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.MyGZBean;
import com.milarix.linziculture.utils.GlideUtil;

/**
 * 我的关注
 */
public class MyGZAdapter extends BaseQuickAdapter<MyGZBean, BaseViewHolder> {
    private Context context;

    public MyGZAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGZBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_gz));
        // The tv_fan_num view is filled from the item's brief field.
        helper.setText(R.id.tv_gz_name, item.getName())
                .setText(R.id.tv_fan_num, item.getBrief());
        helper.addOnClickListener(R.id.but_qx_gz);
    }
}
