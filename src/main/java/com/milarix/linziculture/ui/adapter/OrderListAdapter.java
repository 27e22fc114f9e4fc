/*
 * Binds one order card per shop. Each card shows the shop avatar and name, a status label, two
 * action buttons, and a nested vertical list of the order's goods. The status code sets the button
 * text and visibility. Tapping any goods row opens OrderDetailActivity with the order's id, type,
 * status and number as extras. Both buttons are child click targets, so the host's child listener
 * must read the same status to know what a button means.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderListBean;
import com.milarix.linziculture.ui.activity.OrderDetailActivity;
import com.milarix.linziculture.utils.GlideUtil;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    private Context context;
    /**
     * Holds only the nested list of the card bound last, because each convert call reassigns it.
     */
    private RecyclerView rv_order_goods;

    public OrderListAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean item) {
        rv_order_goods = helper.getView(R.id.rv_order_goods);
        rv_order_goods.setHasFixedSize(true);
        // Uses the base class's mContext, not the context field passed to the constructor.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order_goods.setLayoutManager(layoutManager);

        //加载商铺头像
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_shop));
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        //判断订单的状态：0待付款，1待发货/待核销，2待收货，3待评价，4已完成，6已取消
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.tv_order_status, "待付款");
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.but_left, "取消订单");
            helper.setText(R.id.but_right, "付款");
        } else if (item.getStatus().equals("1")) {
            // A good_type of "1" shows the awaiting-shipment label, and any other value shows the
            // awaiting-verification label.
            if (item.getGood_type().equals("1")) {
                helper.setText(R.id.tv_order_status, "待发货");
            } else {
                helper.setText(R.id.tv_order_status, "待核销");
            }
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            // In states where only one action applies, the right button is hidden and the left
            // button carries that action.
            helper.getView(R.id.but_right).setVisibility(View.GONE);
            helper.setText(R.id.but_left, "取消订单");
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.tv_order_status, "待收货");
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.but_left, "取消订单");
            helper.setText(R.id.but_right, "确认收货");
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.tv_order_status, "待评价");
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_right).setVisibility(View.GONE);
            helper.setText(R.id.but_left, "评价");
        } else if (item.getStatus().equals("4")) {
            helper.setText(R.id.tv_order_status, "已完成");
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_right).setVisibility(View.GONE);
            helper.setText(R.id.but_left, "删除订单");
        } else if (item.getStatus().equals("6")) {
            helper.setText(R.id.tv_order_status, "已取消");
            helper.getView(R.id.but_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.but_right).setVisibility(View.GONE);
            helper.setText(R.id.but_left, "删除订单");
        }

        // A new goods adapter is created for every bind and loaded with this order's goods list.
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(context, R.layout.item_order_goods);
        rv_order_goods.setAdapter(goodsAdapter);
        goodsAdapter.replaceData(item.getGoods_list());
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_id", item.getId());//订单id
                intent.putExtra("type", item.getGoods_list().get(0).getType());//订单类型
                intent.putExtra("status", item.getStatus());//订单状态
                intent.putExtra("order_number", item.getOrder_number());//订单号码
                context.startActivity(intent);
            }
        });
        //设置按钮点击事件
        helper.addOnClickListener(R.id.but_left);
        helper.addOnClickListener(R.id.but_right);
    }

}
