/*
 * Binds each NewMsgListBean to a text-only row with the name as the title, the creation time and
 * the simple text as content. The adapter loads no images and registers no child clicks.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.NewMsgListBean;

public class MyMsgAdapter extends BaseQuickAdapter<NewMsgListBean, BaseViewHolder> {
    private Context context;

    public MyMsgAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMsgListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_msg_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getSimple());
    }
}
