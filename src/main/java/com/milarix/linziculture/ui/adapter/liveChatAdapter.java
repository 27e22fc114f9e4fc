/*
 * Renders live chat messages as a nickname, a full-width colon and the message text, over a
 * semi-transparent background.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.LiveChatBean;

public class liveChatAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {

    private Context context;

    public liveChatAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean item) {
        // mutate() gives this view its own drawable state, so setting alpha 150 out of 255 does
        // not change other views that share the same background.
        helper.getView(R.id.ll_bg).getBackground().mutate().setAlpha(150);
        helper.setText(R.id.tv_nick,item.getNick()+"：")
                .setText(R.id.tv_content, item.getText());
    }
}
