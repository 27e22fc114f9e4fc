/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list of shops, each holding goods,
 * and lets the user select goods, change quantities and go on to payment. Pages come from the
 * presenter through onRefresh and onLoadMore, and its callbacks replace or append adapter data.
 * Selection lives in the isClick flags of the shop and good beans inside the adapter's data, so
 * every helper walks that nested list to rebuild the shop flags, the select-all checkbox, the item
 * count and the total. A posted ShoppingCartEvent reruns the refresh while the activity is
 * registered with EventBus, between initViews and onDestroy.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.ShoppingCartEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShoppingCartBean;
import com.milarix.linziculture.contract.ShoppingCartView;
import com.milarix.linziculture.presenter.ShoppingCartPresenter;
import com.milarix.linziculture.ui.adapter.ShoppingCartAdapter;
import com.milarix.linziculture.utils.CalculateUtils;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartView, OnRefreshLoadMoreListener {


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_shoppingcart)
    RecyclerView rv_shoppingcart;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Page number of the last requested page. Refresh resets it to 1 and load-more raises it
     * before the request. When a load-more fails, showError lowers it again so the same page is
     * asked for next time.
     */
    private int index = 1;
    /**
     * Placeholder views; notDataView becomes the adapter's empty view when a refresh returns no
     * rows.
     */
    private View notDataView, errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_shoppingcart;
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter(this);
    }

    /**
     * Delivered on the main thread, so autoRefresh may touch views directly; BaseEvent types other
     * than ShoppingCartEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof ShoppingCartEvent){
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it onMoonEvent never runs.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("购物车");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        rv_shoppingcart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shoppingcart.setLayoutManager(linearLayoutManager);
        shoppingCartAdapter = new ShoppingCartAdapter(mContext, R.layout.item_shoppingcart);
        rv_shoppingcart.setAdapter(shoppingCartAdapter);


        // The list's parent is passed only for layout params, since attach is false; tapping
        // either placeholder starts a fresh refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_shoppingcart.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_shoppingcart.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // Shop checkbox: the loop acts only on the tapped row. It flips the shop flag and copies
        // it to every good in that shop, then redraws the row, recomputes the total and syncs
        // select-all.
        shoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_shop://全选
                        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                            if (i == position) {
                                if (shoppingCartAdapter.getData().get(i).getShop_info().isClick()) {
                                    shoppingCartAdapter.getData().get(i).getShop_info().setClick(false);
                                    setShopGoodsSele(false, i);
                                } else {
                                    shoppingCartAdapter.getData().get(i).getShop_info().setClick(true);
                                    setShopGoodsSele(true, i);
                                }
                                shoppingCartAdapter.notifyItemChanged(i);
                                tv_all.setText("￥" + getPrice());
                                if (isAllSele()) {
                                    cb_all.setChecked(true);
                                } else {
                                    cb_all.setChecked(false);
                                }
                            }
                        }

                        break;
                }
            }
        });

        // Quantity and per-good checkbox callbacks from the adapter; the two positions index the
        // shop row and the good inside it. jia and jian go through the presenter, and the local
        // number changes only in onJiaNumSuccess and onJianNumSuccess.
        shoppingCartAdapter.setShoppingCartOnClickListener(new ShoppingCartAdapter.OnShoppingCartClickListenerInterface() {
            @Override
            public void numJia(int shopPosition, int goodsPosition) {
                mPresenter.jia(shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getCar_id(), shopPosition, goodsPosition);
            }

            @Override
            public void numJian(int shopPosition, int goodsPosition) {
                // A quantity of "1" is the floor: no request is sent, so the number never drops to
                // zero from here.
                if (shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getNumber().equals("1")) {
                    return;
                }
                mPresenter.jian(shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getCar_id(), shopPosition, goodsPosition);

            }

            @Override
            public void checkbox_sele(int shopPosition, int goodsPosition) {
                goodsSele(shopPosition, goodsPosition);
            }
        });

        // Loads page 1 once all listeners are in place.
        smartrefreshlayout.autoRefresh();

    }


    @OnClick({R.id.cb_all, R.id.but_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state to apply to every shop and good.
                allSele(cb_all.isChecked());
                break;
            case R.id.but_pay://支付
                // getSeleIds is only reached when at least one good is selected, so its
                // trailing-comma trim never runs on an empty string.
                if (haveSele()) {
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderPayActivity.class);
                    intent.putExtra("shoppingCartIds", getSeleIds());
                    intent.putExtra("good_info", "");
                    intent.putExtra("fromType", "1");
                    intent.putExtra("time","");
                    startActivity(intent);
                } else {
                    showToast("请选择商品");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Toggles one good, then derives the flags above it: the shop is selected only when all its
     * goods are, and select-all only when all goods in the cart are. The whole shop row is redrawn
     * because the adapter shows a shop and its goods as one item.
     */
    private void goodsSele(int shopPosition, int goodsPosition) {
        if (shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).isClick()) {
            shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).setClick(false);
        } else {
            shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).setClick(true);
        }

        if (shopGoodsAllSele(shopPosition)) {
            shoppingCartAdapter.getData().get(shopPosition).getShop_info().setClick(true);
        } else {
            shoppingCartAdapter.getData().get(shopPosition).getShop_info().setClick(false);
        }

        if (isAllSele()) {
            cb_all.setChecked(true);
        } else {
            cb_all.setChecked(false);
        }


        shoppingCartAdapter.notifyItemChanged(shopPosition);
        tv_all.setText("￥" + getPrice());
    }

    /**
     * Returns true for a shop with no goods, since click starts true and the loop never runs.
     */
    private boolean shopGoodsAllSele(int shopPosition) {
        boolean click = true;
        for (int j = 0; j < shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().size(); j++) {
            if (!shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(j).isClick()) {
                click = false;
                break;
            } else {
                click = true;
            }
        }
        return click;
    }

    private void setShopGoodsSele(boolean needSele, int shopPosition) {
        for (ShoppingCartBean.ShopInfoBean.GoodInfoBean goodInfoBean : shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info()) {
            goodInfoBean.setClick(needSele);
        }
    }

    /**
     * Sums price times number over selected goods, parsing both bean strings with Double.valueOf.
     * String.valueOf of a double keeps a decimal point, so a total of 28 shows as "￥28.0" and an
     * empty selection as "￥0.0".
     */
    private String getPrice() {
        double price = 0;
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            for (int j = 0; j < shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().size(); j++) {
                if (shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().get(j).isClick()) {
                    price = CalculateUtils.add(price, CalculateUtils.mul(Double.valueOf(shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().get(j).getPrice()), Double.valueOf(shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().get(j).getNumber())));
                }
            }
        }
        return String.valueOf(price);
    }

    //判断是否全选
    private boolean isAllSele() {
        // An empty cart, or shops with no goods, counts as all selected; the first unselected good
        // ends the scan.
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            for (int j = 0; j < shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().size(); j++) {
                if (!shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().get(j).isClick()) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Counts good entries, not their quantities: two shops holding 2 and 3 goods give "5" whatever
     * each number is.
     */
    private String getGoodsNuM() {
        int num = 0;
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            for (int j = 0; j < shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().size(); j++) {
                num++;
            }
        }
        return String.valueOf(num);
    }

    /**
     * Writes the same flag to every shop and good, so the whole list is rebound with
     * notifyDataSetChanged.
     */
    private void allSele(boolean isClick) {
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            shoppingCartAdapter.getData().get(i).getShop_info().setClick(isClick);
            for (int j = 0; j < shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().size(); j++) {
                shoppingCartAdapter.getData().get(i).getShop_info().getGood_info().get(j).setClick(isClick);
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        tv_all.setText("￥" + getPrice());
    }

    @BindView(R.id.cb_all)
    CheckBox cb_all;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.but_pay)
    Button but_pay;

    @Override
    public void onRefreshDataSuccess(BaseModel<List<ShoppingCartBean>> listBaseModel) {
        activityIsHave();
        // A refresh starts with select-all cleared; the rows then shown follow the isClick values
        // that arrive in the new beans.
        cb_all.setChecked(false);
        smartrefreshlayout.finishRefresh(true);
        // An empty result still replaces the old rows before the empty view is set, so stale goods
        // drop out of the count and total.
        if (ListUtil.isEmptyList(listBaseModel.getData())) {
            shoppingCartAdapter.replaceData(new ArrayList<ShoppingCartBean>());
            shoppingCartAdapter.setEmptyView(notDataView);
        } else {
            shoppingCartAdapter.replaceData(listBaseModel.getData());
        }
        tv_num.setText("共" + getGoodsNuM() + "件商品");
        tv_all.setText("￥" + getPrice());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ShoppingCartBean>> listBaseModel) {
        activityIsHave();
        // Only the footer state is finished here; an empty page leaves the data and labels
        // unchanged.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(listBaseModel.getData())) {
            shoppingCartAdapter.addData(listBaseModel.getData());
            // The appended goods are unselected, so select-all and the count follow them.
            cb_all.setChecked(isAllSele());
            tv_num.setText("共" + getGoodsNuM() + "件商品");
        }
    }

    /**
     * Joins the car ids of selected goods in list order, then drops the final comma: selected ids
     * 7 and 9 build "7,9," and return "7,9".
     */
    private String getSeleIds() {
        String ids = "";

        for (ShoppingCartBean bean : shoppingCartAdapter.getData()) {
            for (ShoppingCartBean.ShopInfoBean.GoodInfoBean good_info : bean.getShop_info().getGood_info()) {
                if (good_info.isClick()) {
                    ids += good_info.getCar_id() + ",";
                }
            }
        }

        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Stops at the first selected good; false for an empty cart.
     */
    private boolean haveSele() {
        for (ShoppingCartBean bean : shoppingCartAdapter.getData()) {
            for (ShoppingCartBean.ShopInfoBean.GoodInfoBean good_info : bean.getShop_info().getGood_info()) {
                if (good_info.isClick()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before asking for it with a page size of "20"; showError steps back
        // when this load fails.
        index = index + 1;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1; onRefreshDataSuccess replaces the rows rather than appending them.
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onJiaNumSuccess(BaseModel<String> stringBaseModel, int shopPosition, int goodsPosition) {
        // Runs after the server accepts the increase. The local number is parsed and raised by
        // one, so "3" becomes "4", and then the shop row and the total are refreshed.
        shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).setNumber(Integer.valueOf(shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getNumber()) + 1 + "");
        shoppingCartAdapter.notifyItemChanged(shopPosition);
        tv_all.setText("￥" + getPrice());
    }

    @Override
    public void onJianNumSuccess(BaseModel<String> stringBaseModel, int shopPosition, int goodsPosition) {
        // The same floor as numJian, checked again on the reply so a "1" is never lowered to "0".
        if (shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getNumber().equals("1")) {
            return;
        }
        shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).setNumber(Integer.valueOf(shoppingCartAdapter.getData().get(shopPosition).getShop_info().getGood_info().get(goodsPosition).getNumber()) - 1 + "");
        shoppingCartAdapter.notifyItemChanged(shopPosition);
        tv_all.setText("￥" + getPrice());
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Loading is the load-more state, so only a failed load-more rolls the page back; a
            // failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls run because the error could come from either request.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
