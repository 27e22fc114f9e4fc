/*
 * Binds one shop block of the pay screen: shop avatar, name, postage, subtotal, the buyer's note
 * field and a nested list of that shop's goods. Text typed into the note is written into the shop
 * info bean of the bound item, so the host reads the notes from its own beans when it submits the
 * order.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderPaybean;
import com.milarix.linziculture.utils.GlideUtil;

public class OrderPayAdapter extends BaseQuickAdapter<OrderPaybean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * This field and rv_goods hold only the views of the block bound last.
     */
    private EditText et_bz;
    private RecyclerView rv_goods;

    public OrderPayAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderPaybean.ListBean item) {
        rv_goods = helper.getView(R.id.rv_goods);
        et_bz = helper.getView(R.id.et_bz);

        GlideUtil.loadBorderRadiusImg(context, item.getShop_info().getShop_img(), helper.getView(R.id.iv_shop_head));

        helper.setText(R.id.tv_shop_name, item.getShop_info().getShop_name())
                .setText(R.id.tv_yf, "￥" + item.getShop_info().getPostage())
                .setText(R.id.tv_xj, "￥" + item.getShop_info().getXj())
                .setText(R.id.et_bz, item.getShop_info().getContent())
        ;

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(layoutManager);

        // Reuses the order-goods row layout with the pay-screen goods bean.
        OrderPayGoodsAdapter payGoodsAdapter = new OrderPayGoodsAdapter(context, R.layout.item_order_goods);
        rv_goods.setAdapter(payGoodsAdapter);
        payGoodsAdapter.replaceData(item.getShop_info().getGood_info());

        // The watcher keeps a reference to this item, so text typed in this field is stored in
        // this item's shop info.
        et_bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.getShop_info().setContent(s.toString());
            }
        });


    }

}
