/*
 * Shows a category list in which each row holds a ShopTypeBean's name with its sub-types below it
 * as tags in a TagFlowLayout. A tag tap travels through TagClickListener to the
 * OnTagClickListenerInterface set by setOnTagClickListener. It carries the row's adapter position
 * and the tag's index, so the host can look up the chosen sub-type.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShopTypeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeBean, BaseViewHolder> {

    private Context context;
    private TagFlowLayout flowlayout;
    private OnTagClickListenerInterface onTagClickListenerInterface;

    public ShopTypeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Binds a type name and its sub-types as tags. Rows with no sub-types show no tags and take no
     * tag taps.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean item) {
        flowlayout=helper.getView(R.id.flowlayout);
        helper.setText(R.id.tv_type,item.getType_name());
        // getSub() is read without a null check, so every ShopTypeBean must carry a list, which
        // may be empty.
        if (item.getSub().size()>0){
            flowlayout.setAdapter(new TagAdapter<ShopTypeBean.SubBean>(item.getSub()) {
                @Override
                public View getView(FlowLayout parent, int position, ShopTypeBean.SubBean item) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_type_c,
                            flowlayout, false);
                    tv.setText(item.getType_name());
                    return tv;
                }
            });
            // A fresh listener is set on each bind, so the position it reports follows the row's
            // current binding.
            flowlayout.setOnTagClickListener(new TagClickListener(helper.getAdapterPosition()));
        }else {
            // A recycled row drops the tags and the listener of the type it showed before.
            flowlayout.removeAllViews();
            flowlayout.setOnTagClickListener(null);
        }
    }
    /**
     * Holds the row position captured at bind time and passes it along with the tag index. For
     * example, tag 0 in the row bound at position 3 arrives as doAction(3, 0).
     */
    private class TagClickListener implements TagFlowLayout.OnTagClickListener{

        int mPos=0;

        public TagClickListener(int mPos) {
            this.mPos = mPos;
        }


        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // The field is used without a check, so setOnTagClickListener must have been called
            // before the first tag tap.
            onTagClickListenerInterface.doAction(mPos,position);
            return true;
        }
    }

    public interface OnTagClickListenerInterface{
        void doAction(int pos,int posClick);
    }

    public void setOnTagClickListener(OnTagClickListenerInterface onTagClickListenerInterface){
        this.onTagClickListenerInterface=onTagClickListenerInterface;
    }
}
