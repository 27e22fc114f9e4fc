/*
 * Binds each collected item to a row showing a rounded image, the title and the media name. The
 * cancel-collection button tv_qx_sc is registered as a child click for the host to handle.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.MyCollectionBean;
import com.milarix.linziculture.utils.GlideUtil;

public class MyCollentionAdapter extends BaseQuickAdapter<MyCollectionBean, BaseViewHolder> {
    private Context context;
    public MyCollentionAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_newa));
        helper.setText(R.id.tv_news_title, item.getTitle());
        // An empty or null media name writes an empty string, so a recycled row does not keep the
        // previous item's name.
        if(!TextUtils.isEmpty(item.getMedia_name())){
            helper.setText(R.id.tv_news_tab, item.getMedia_name());
        }else{
            helper.setText(R.id.tv_news_tab, "");
        }
        helper.addOnClickListener(R.id.tv_qx_sc);
    }
}
