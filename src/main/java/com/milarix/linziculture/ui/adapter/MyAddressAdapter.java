/*
 * Binds each saved address to a row showing the name, the phone number, the full address and a
 * default-address tag. The from value passed to the constructor decides whether rows show a
 * selection checkbox; when they do, its state mirrors the item's isClick flag. The host receives
 * taps on the checkbox and on the delete icon as child clicks.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.MyAddressBean;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressBean, BaseViewHolder> {
    private Context context;
    private CheckBox cb_sele;
    /**
     * Its content is never read; only whether it is empty matters.
     */
    private String from;

    public MyAddressAdapter(Context context, int layoutResId, String from) {
        super(layoutResId);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean item) {
        cb_sele = helper.getView(R.id.cb_sele);
        // An empty or null from hides the checkbox on every row, while any non-empty value shows
        // it.
        if (!TextUtils.isEmpty(from)) {
            cb_sele.setVisibility(View.VISIBLE);
        } else {
            cb_sele.setVisibility(View.GONE);
        }
        if (item.isClick()) {
            cb_sele.setChecked(true);
        } else {
            cb_sele.setChecked(false);
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tel, item.getMobile())
                .setText(R.id.tv_address, item.getPname() + item.getCname() + item.getAname() + item.getAddress());
        // Only a def value of "1" shows the default tag.
        if (item.getDef().equals("1")) {
            helper.getView(R.id.tv_is_df).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_is_df).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.cb_sele);
        helper.addOnClickListener(R.id.iv_del);
    }
}
