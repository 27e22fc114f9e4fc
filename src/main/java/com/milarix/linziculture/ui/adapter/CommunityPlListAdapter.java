/*
 * Binds each comment record to one row of the caller-chosen layout. The avatar is loaded into a
 * round image view through the shared image helper. The nickname, creation time and comment text
 * are then copied into three text views in a single chained call.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.DynamicPLBean;
import com.milarix.linziculture.utils.GlideUtil;

public class CommunityPlListAdapter extends BaseQuickAdapter<DynamicPLBean, BaseViewHolder> {
    private Context context;

    public CommunityPlListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicPLBean item) {
        // The context passed to the constructor is the one used for image loading, not the
        // library's own context field.
        GlideUtil.loadImg(context,item.getImg(), helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_pl_name,item.getNickname())
                .setText(R.id.tv_pl_time,item.getCreate_time())
                .setText(R.id.tv_pl_content,item.getContent())
        ;
    }
}
