/*
 * Binds one author search result with the avatar, the name and the fan count. The follow button is
 * styled by the follow flag: "2" gives the followed look and text, and any other value gives the
 * red follow button. The button is a child click target, so the host handles follow taps.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.SearchAuthorBean;
import com.milarix.linziculture.utils.GlideUtil;

public class SearchAuthorAdapter extends BaseQuickAdapter<SearchAuthorBean, BaseViewHolder> {

    private Context context;

    public SearchAuthorAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAuthorBean item) {
        //关注按钮文字
        helper.setText(R.id.but_go_shop,"关注");

        //加载作者头像
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_shop));
        helper.setText(R.id.tv_shops_name, item.getName())
                .setText(R.id.tv_shops_content, "粉丝：" + item.getCount())
        ;
        // Taps reach the host's item-child listener, which gets the row position.
        helper.addOnClickListener(R.id.but_go_shop);

        // Both branches set the background, the text color and the text, so a recycled row never
        // keeps the look of the other state.
        if (item.getFollow().equals("2")) {
            helper.setBackgroundRes(R.id.but_go_shop, R.drawable.bg_gz_but_02);
            helper.setTextColor(R.id.but_go_shop,context.getResources().getColor(R.color.intefral_type01));
            helper.setText(R.id.but_go_shop,"已关注");
        } else {
            helper.setBackgroundRes(R.id.but_go_shop, R.drawable.bg_red_but);
            helper.setTextColor(R.id.but_go_shop,context.getResources().getColor(R.color.white));
            helper.setText(R.id.but_go_shop,"关注");
        }
    }

}
