/*
 * Fills each training row from a TrainListBean. The cover goes to GlideUtil.loadBorderRadiusImg
 * with iv_train, and the title, creation time and sign-up count are set as text.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.TrainListBean;
import com.milarix.linziculture.utils.GlideUtil;

public class TrainListAdapter extends BaseQuickAdapter<TrainListBean, BaseViewHolder> {

    private Context context;

    public TrainListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainListBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(),helper.getView(R.id.iv_train));
        // The count follows the prefix 已报名, joined by concatenation.
        helper.setText(R.id.tv_train_title,item.getName())
                .setText(R.id.tv_train_time,item.getCreate_time())
                .setText(R.id.tv_train_bm,"已报名"+item.getCount());
    }
}
