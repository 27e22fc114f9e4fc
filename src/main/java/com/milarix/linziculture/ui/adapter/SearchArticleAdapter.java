/*
 * Binds one article search result: cover picture, title, the name shown in the tag view, and the
 * creation time.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.SearchArticleBean;
import com.milarix.linziculture.utils.GlideUtil;

public class SearchArticleAdapter extends BaseQuickAdapter<SearchArticleBean, BaseViewHolder> {

    private Context context;

    public SearchArticleAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(), helper.getView(R.id.iv_newa));
        // The creation time is shown as the string the bean holds, with no formatting.
        helper.setText(R.id.tv_news_title,item.getTitle())
                .setText(R.id.tv_news_tab,item.getName())
                .setText(R.id.tv_news_time,item.getCreate_time())
        ;
    }
}
