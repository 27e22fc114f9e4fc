/*
 * Binds each article on a media home page to a row showing a rounded image, the time, the title,
 * the brief, the view number and the like count. The like icon reflects the item's is_zan value,
 * and taps on ll_zan reach the host as child clicks, so the host updates the item and rebinds to
 * change the icon.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.MediaHomeBean;
import com.milarix.linziculture.utils.GlideUtil;

public class MediaHomeAdapter extends BaseQuickAdapter<MediaHomeBean.ArticleBean, BaseViewHolder> {
    private Context context;
    public MediaHomeAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaHomeBean.ArticleBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_dt));
        // The like count is turned into a string because BaseViewHolder.setText with an int
        // argument looks up a string resource.
        helper.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_dt_title, item.getTitle())
                .setText(R.id.tv_dt_content, item.getBrief())
                .setText(R.id.tv_dt_look_num, item.getNumber())
                .setText(R.id.tv_zan,""+item.getZan());
        // Only the value "2" selects the liked icon; any other value shows the default icon.
        if(item.getIs_zan().equals("2")){
            helper.setBackgroundRes(R.id.iv_zan,R.mipmap.icon_dz_selected);
        }else{
            helper.setBackgroundRes(R.id.iv_zan,R.mipmap.icon_dz_default);
        }
        helper.addOnClickListener(R.id.ll_zan);
    }
}
