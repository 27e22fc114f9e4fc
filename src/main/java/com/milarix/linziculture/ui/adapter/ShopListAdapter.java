/*
 * Renders one shop per row: a cover image, name and description, plus a strip of up to three goods
 * thumbnails taken from the shop's goods list. Thumbnail taps are not handled here. They are
 * registered as child clicks, so the host's item-child-click listener receives them and the view
 * id tells which slot was hit.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShopsListBean;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;

public class ShopListAdapter extends BaseQuickAdapter<ShopsListBean, BaseViewHolder> {

    private Context context;

    public ShopListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsListBean item) {
        GlideUtil.loadBorderRadiusImg(context,item.getImg(),helper.getView(R.id.iv_shop));
        helper.setText(R.id.tv_shop_name,item.getShop_name())
                .setText(R.id.tv_shop_content, item.getContent());
        // All three slots are loaded on every bind, with R.mipmap.img_default filling the unused
        // ones, so a recycled row never keeps the previous shop's pictures. For example, two goods
        // fill iv_shop01 and iv_shop02 and leave iv_shop03 on the default image.
        if (!ListUtil.isEmptyList(item.getGood())){
            if (item.getGood().size()==1){
                GlideUtil.loadImg(context,item.getGood().get(0).getImg(),helper.getView(R.id.iv_shop01));
                GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop02));
                GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop03));
            }else if (item.getGood().size()==2){
                GlideUtil.loadImg(context,item.getGood().get(0).getImg(),helper.getView(R.id.iv_shop01));
                GlideUtil.loadImg(context,item.getGood().get(1).getImg(),helper.getView(R.id.iv_shop02));
                GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop03));
            }else if (item.getGood().size()>=3){
                GlideUtil.loadImg(context,item.getGood().get(0).getImg(),helper.getView(R.id.iv_shop01));
                GlideUtil.loadImg(context,item.getGood().get(1).getImg(),helper.getView(R.id.iv_shop02));
                GlideUtil.loadImg(context,item.getGood().get(2).getImg(),helper.getView(R.id.iv_shop03));
            }
        }else {
            GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop01));
            GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop02));
            GlideUtil.loadImg(context,R.mipmap.img_default,helper.getView(R.id.iv_shop03));
        }
        // Slots are clickable even while showing the default image, so a tap on a slot does not
        // mean the shop has a good at that index.
        helper.addOnClickListener(R.id.iv_shop01);
        helper.addOnClickListener(R.id.iv_shop02);
        helper.addOnClickListener(R.id.iv_shop03);
    }
}
