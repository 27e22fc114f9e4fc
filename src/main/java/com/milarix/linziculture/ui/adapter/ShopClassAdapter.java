/*
 * Holds shop category items and a selected index, but convert binds no views, so each row shows
 * only what its layout defines.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.bean.ShopClassBean;

public class ShopClassAdapter extends BaseQuickAdapter<ShopClassBean, BaseViewHolder> {


    private Context context;
    /**
     * -1 means no item is selected. setTempPos only stores the index and does not refresh any
     * rows, and convert does not read it.
     */
    private int clickTemp = -1;//标识选择的Item

    public ShopClassAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    public void setTempPos(int pos) {
        clickTemp = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassBean item) {
    }

}
