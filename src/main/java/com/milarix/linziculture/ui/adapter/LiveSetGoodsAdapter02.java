/*
 * Binds goods being chosen for a live stream to rows that each carry a checkbox. The checked state
 * comes only from the item's isClick flag, so the host changes the selection by updating items and
 * rebinding after a cb_sele child click. The tv_goods_del text depends on whether the item has an
 * lx value.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.utils.GlideUtil;

public class LiveSetGoodsAdapter02 extends BaseQuickAdapter<LiveSetGoodsBean, BaseViewHolder> {
    private Context context;

    public LiveSetGoodsAdapter02(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    /**
     * Holds the checkbox of the row bound most recently and is reassigned on every bind.
     */
    private CheckBox cb_sele;
    @Override
    protected void convert(BaseViewHolder helper, LiveSetGoodsBean item) {
        cb_sele = helper.getView(R.id.cb_sele);
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, "￥" + item.getPresent_price());
        // A non-empty lx value is shown after a fixed prefix; an empty or null value falls back to
        // a fixed label.
        if(!TextUtils.isEmpty(item.getLx())){
            helper.setText(R.id.tv_goods_del,"已购："+item.getLx());
        }else {
            helper.setText(R.id.tv_goods_del,"移除");
        }
        // Both states are set explicitly because a recycled row would otherwise keep the previous
        // item's check.
        if(item.isClick()){
            cb_sele.setChecked(true);
        }else{
            cb_sele.setChecked(false);
        }
        // The host receives checkbox taps as child clicks on cb_sele.
        helper.addOnClickListener(R.id.cb_sele);
    }
}
