/*
 * Binds one review-picture cell. Type "0" draws the fixed add-picture placeholder and hides the
 * delete mark. Any other type draws the picture at the bean's path and shows the delete mark. Both
 * views are registered as child click targets, and OrderCommentAdapter's ImageClickListener tells
 * them apart by view id.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderCommentImgBean;
import com.milarix.linziculture.utils.GlideUtil;

/**
 * 功能描述：评论图片adpater
 */
public class OrderCommentImgAdapter extends BaseQuickAdapter<OrderCommentImgBean, BaseViewHolder> {

    private Context context;

    public OrderCommentImgAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCommentImgBean item) {
        // Only the exact string "0" marks the placeholder. A type of "1", for example, loads
        // getPath() instead.
        if (item.getType().equals("0")) {
            GlideUtil.loadBorderRadiusImg(context, R.mipmap.img_tjtp, helper.getView(R.id.iv_comment));
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        } else {
            GlideUtil.loadBorderRadiusImg(context, item.getPath(), helper.getView(R.id.iv_comment));
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_comment);
        helper.addOnClickListener(R.id.iv_del);
    }

}
