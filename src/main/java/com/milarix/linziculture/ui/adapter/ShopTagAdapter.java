/*
 * Lists a product's attributes, one row per ArrtBean, each with its name above a single-select
 * TagFlowLayout of its SubBean values. A tag's look is computed from the bean fields isClick and
 * getIsCanBy when the tag view is built, not from the flow layout's own selection state. The
 * screen therefore changes only after the host updates the beans and the row is bound again. Taps
 * go through tagClickListener, which reports the attribute row and the tag index to the
 * tagClickListenerInterface given to setTagClickListener.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

//子标签
public class ShopTagAdapter extends BaseQuickAdapter<GoodsDetailBean.ArrtBean, BaseViewHolder> {

    private Context context;
    private TagFlowLayout id_flowlayout;
    private RecyclerView rv_ys;
    private tagClickListenerInterface tagClickListenerInterface;

    public ShopTagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.ArrtBean item) {
        id_flowlayout=helper.getView(R.id.id_flowlayout);
        helper.setText(R.id.tv_tag_name,item.getAttr_name());
        id_flowlayout.setMaxSelectCount(1);
        // A new TagAdapter over item.getSub() is attached on each bind, so a recycled row always
        // shows the current attribute's values.
        id_flowlayout.setAdapter(new TagAdapter<GoodsDetailBean.ArrtBean.SubBean>(item.getSub()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.ArrtBean.SubBean item) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_tv,
                        id_flowlayout, false);
                // An empty isCanBy is treated like "0": a clicked value gets bg_tag_tv02 with the
                // theme colour, and any other value gets bg_tag_tv with normal text.
                if (TextUtils.isEmpty(item.getIsCanBy())){
                    if (item.isClick()){
                        tv.setBackgroundResource(R.drawable.bg_tag_tv02);
                        tv.setTextColor(context.getResources().getColor(R.color.statusbar_theme));
                    }else {
                        tv.setBackgroundResource(R.drawable.bg_tag_tv);
                        tv.setTextColor(context.getResources().getColor(R.color.colorText));
                    }
                }else {
                    if (item.getIsCanBy().equals("0")){
                        if (item.isClick()){
                            tv.setBackgroundResource(R.drawable.bg_tag_tv02);
                            tv.setTextColor(context.getResources().getColor(R.color.statusbar_theme));
                        }else {
                            tv.setBackgroundResource(R.drawable.bg_tag_tv);
                            tv.setTextColor(context.getResources().getColor(R.color.colorText));
                        }
                    }else if (item.getIsCanBy().equals("1")){
                        tv.setBackgroundResource(R.drawable.bg_tag_tv03);
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                tv.setText(item.getAttr_value());
                return tv;
            }

            // These selection callbacks only defer to TagAdapter; the highlighting comes from the
            // bean, not from here.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        });

        // The row position is captured at bind time, so taps report the position the row had when
        // it was last bound.
        id_flowlayout.setOnTagClickListener(new tagClickListener(helper.getAdapterPosition()));
    }

    /**
     * Forwards each tag tap as (attribute row, tag index). For example, a tap on tag 2 in the row
     * bound at position 1 calls onTagClick(1, 2).
     */
    private class tagClickListener implements TagFlowLayout.OnTagClickListener{

        int mPos=0;

        public tagClickListener(int mPos) {
            this.mPos = mPos;
        }


        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // The listener field is used without a check, so setTagClickListener must be called
            // before any tag can be tapped.
            tagClickListenerInterface.onTagClick(mPos,position);
            return true;
        }
    }

    /**
     * pos is the attribute row's adapter position, and posi is the tapped tag's index within that
     * row.
     */
    public interface tagClickListenerInterface{
        void onTagClick(int pos,int posi);
    }

    public void setTagClickListener(tagClickListenerInterface tagClickListenerInterface){
        this.tagClickListenerInterface=tagClickListenerInterface;
    }
}
