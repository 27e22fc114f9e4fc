/*
 * Binds each MyTrainListBean to a row showing a rounded image, the name, the creation time and a
 * status label.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.MyTrainListBean;
import com.milarix.linziculture.utils.GlideUtil;

public class MyTrainListAdapter extends BaseQuickAdapter<MyTrainListBean, BaseViewHolder> {
    private Context context;
    public MyTrainListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTrainListBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_train));
        // The tv_train_bm label is the same fixed text for every row and is not taken from the
        // item.
        helper.setText(R.id.tv_train_title, item.getName())
                .setText(R.id.tv_train_time, item.getCreate_time())
                .setText(R.id.tv_train_bm, "已报名");
    }
}
