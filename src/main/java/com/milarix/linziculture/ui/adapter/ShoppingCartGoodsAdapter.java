/*
 * Binds one cart line inside a shop's nested list: its image, name, ￥ price, quantity, a spec
 * summary and a checkbox that reflects the bean's isClick. The checkbox and the minus and plus
 * buttons are registered as child clicks, which ShoppingCartAdapter routes to its host.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShoppingCartBean;
import com.milarix.linziculture.utils.GlideUtil;

import java.util.Iterator;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<ShoppingCartBean.ShopInfoBean.GoodInfoBean, BaseViewHolder> {

    private Context context;
    private CheckBox cb_goods;

    public ShoppingCartGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ShopInfoBean.GoodInfoBean item) {
        // cb_goods refers to the checkbox of the last row bound and is used only within this call.
        cb_goods=helper.getView(R.id.cb_goods);
        GlideUtil.loadBorderRadiusImg(context,item.getGood_img(),helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name,item.getGood_name())
                .setText(R.id.tv_goods_price,"￥"+item.getPrice())
                .setText(R.id.tv_num,item.getNumber());
        // Attribute values are joined with ； and the trailing separator is cut off. For example,
        // [Red, XL] builds Red；XL； and shows Red；XL, while an empty list shows 暂无.
        if (item.getAttr().size()>0){
            String s="";
            Iterator i=item.getAttr().iterator();
            while (i.hasNext()){
                s=s+i.next()+"；";
            }
            helper.setText(R.id.tv_goods_gg,s.substring(0,s.length()-1));
        }else {
            helper.setText(R.id.tv_goods_gg,"暂无");
        }

        // The checkbox state is rewritten on every bind, so a recycled row does not keep the
        // previous line's check.
        if (item.isClick()){
            cb_goods.setChecked(true);
        }else {
            cb_goods.setChecked(false);
        }
        helper.addOnClickListener(R.id.cb_goods);
        helper.addOnClickListener(R.id.iv_jian);
        helper.addOnClickListener(R.id.iv_jia);
    }
}
