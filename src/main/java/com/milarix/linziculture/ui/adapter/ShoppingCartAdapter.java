/*
 * Shows the cart grouped by shop. Each row has the shop name, a shop checkbox and a nested
 * RecyclerView of that shop's goods, driven by a ShoppingCartGoodsAdapter. Taps inside the nested
 * list become calls on OnShoppingCartClickListenerInterface carrying both the shop row and the
 * goods row, while a tap on a goods row itself opens GoodsDetailActivity. Check and quantity state
 * live in the beans and are redrawn only when a row is bound again.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShoppingCartBean;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    private Context context;
    private CheckBox cb_shop;
    private RecyclerView rv_goods;
    private OnShoppingCartClickListenerInterface onShoppingCartClickListenerInterface;

    public ShoppingCartAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        // cb_shop and rv_goods point at the views of whichever row was bound last, and they are
        // used only within this call.
        cb_shop=helper.getView(R.id.cb_shop);
        rv_goods=helper.getView(R.id.rv_goods);
        helper.setText(R.id.tv_shop_name,item.getShop_info().getShop_name());
        // A new layout manager and child adapter are built on every bind, and the goods list is
        // rebuilt from the bean each time, so a recycled row never shows another shop's goods.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        ShoppingCartGoodsAdapter shoppingCartGoodsAdapter=new ShoppingCartGoodsAdapter(mContext,R.layout.item_shoppingcart_goods);
        rv_goods.setAdapter(shoppingCartGoodsAdapter);
        shoppingCartGoodsAdapter.replaceData(item.getShop_info().getGood_info());
        // The shop row's position is captured now and paired with the goods position when a child
        // view is tapped.
        shoppingCartGoodsAdapter.setOnItemChildClickListener(new ShoppingCartClickListener(helper.getAdapterPosition()));
        shoppingCartGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(context,GoodsDetailActivity.class);
                // The goods id is read from the child adapter's data at the tapped position, and
                // type is passed as the fixed string "1".
                intent.putExtra("goodsId",shoppingCartGoodsAdapter.getData().get(position).getGood_id());
                intent.putExtra("type","1");
                context.startActivity(intent);
            }
        });
        // The shop checkbox mirrors ShopInfoBean.isClick, so a toggle lasts only if the host
        // updates that flag before the row is bound again.
        if (item.getShop_info().isClick()){
            cb_shop.setChecked(true);
        }else {
            cb_shop.setChecked(false);
        }
        // Registers cb_shop as a child click of this outer adapter. It is handled by the host's
        // item-child-click listener, not by OnShoppingCartClickListenerInterface.
        helper.addOnClickListener(R.id.cb_shop);

    }

    /**
     * Dispatches by the tapped view's id: cb_goods, iv_jia and iv_jian map to checkbox_sele,
     * numJia and numJian with (shop row, goods row), and other ids are ignored. The interface
     * field is used without a check, so setShoppingCartOnClickListener must be called first.
     */
    private class ShoppingCartClickListener implements OnItemChildClickListener{

        int mPos=0;

        public ShoppingCartClickListener(int mPos) {
            this.mPos = mPos;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            switch (view.getId()){
                case R.id.cb_goods:
                    onShoppingCartClickListenerInterface.checkbox_sele(mPos,position);
                    break;
                case R.id.iv_jia:
                    onShoppingCartClickListenerInterface.numJia(mPos,position);
                    break;
                case R.id.iv_jian:
                    onShoppingCartClickListenerInterface.numJian(mPos,position);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnShoppingCartClickListenerInterface{
        void checkbox_sele(int pos,int posClick);
        void numJia(int pos, int posChild);
        void numJian(int pos, int posChild);

    }

    public void setShoppingCartOnClickListener(OnShoppingCartClickListenerInterface onShoppingCartClickListenerInterface){
        this.onShoppingCartClickListenerInterface=onShoppingCartClickListenerInterface;
    }
}
