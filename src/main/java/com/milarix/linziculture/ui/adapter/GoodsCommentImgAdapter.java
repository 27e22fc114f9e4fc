/*
 * Binds each image address string to a single rounded-corner image view. It serves as the photo
 * strip inside each review row.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.utils.GlideUtil;

public class GoodsCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public GoodsCommentImgAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadBorderRadiusImg(context,item,helper.getView(R.id.iv_comment));
    }
}
