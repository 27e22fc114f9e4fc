/*
 * Shows one shop's goods in a two-column pull-to-refresh grid, loaded page by page from
 * ShopGoodsPresenter and filtered by the search box. Pulling down or searching runs onRefresh,
 * which resets the page counter to 1 and asks for page 1. Pulling up runs onLoadMore, which
 * advances the counter and asks for the next page. The presenter answers through one of three
 * methods: onRefreshDataSuccess replaces the rows, onLoadMoreDataSuccess appends them, and
 * showError rolls back the counter of a failed load-more. The counter and the current search text
 * are the state these calls share.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShopGoodsBean;
import com.milarix.linziculture.contract.ShopGoodsView;
import com.milarix.linziculture.presenter.ShopGoodsPresenter;
import com.milarix.linziculture.ui.adapter.ShopGoodsAdapter;
import com.milarix.linziculture.ui.widget.ClearEditText;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsActivity extends BaseActivity<ShopGoodsPresenter> implements ShopGoodsView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    @BindView(R.id.cet_content)
    ClearEditText cet_content;

    private ShopGoodsAdapter shopGoodsAdapter;
    private View notDataView;//空视图
    private View errorView;//错误视图
    /**
     * Number of the page last requested, starting at 1; onRefresh resets it, onLoadMore raises it
     * before asking, and showError undoes that raise when a load-more fails.
     */
    private int index = 1;
    /**
     * Shop whose goods are listed, read from the "shopId" extra in initViews and sent with every
     * page request.
     */
    private String shopId = "";

    @Override
    protected ShopGoodsPresenter createPresenter() {
        return new ShopGoodsPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_shop_goods;
    }

    @Override
    protected void initViews() {
        shopId = getIntent().getStringExtra("shopId");
        mToolbar.setTitle("商品列表");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_goods_list.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_goods_list.setLayoutManager(gridLayoutManager);
        shopGoodsAdapter = new ShopGoodsAdapter(mContext, R.layout.item_goods_mian);
        rv_goods_list.setAdapter(shopGoodsAdapter);

        // Inflated against the list's parent only for layout parameters, not attached; the adapter
        // shows it in place of rows when a refresh returns no goods, and tapping it reloads.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_goods_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the id and type of the item at the tapped position in the adapter's
                // current data.
                Intent intent = new Intent(ShopGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", shopGoodsAdapter.getData().get(position).getId());
                intent.putExtra("type", shopGoodsAdapter.getData().get(position).getType());

                startActivity(intent);
            }
        });

        cet_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true; any
                // other action returns false so the field's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(cet_content);
                    // A non-blank query triggers autoRefresh, which ends in onRefresh reading the
                    // same trimmed text, so the search restarts from page 1; a blank query only
                    // shows a prompt and leaves the list as it was.
                    if (!TextUtils.isEmpty(cet_content.getText().toString().trim())) {
                        smartrefreshlayout.autoRefresh();
                    } else {
                        showToast("请输入内容");
                    }


                    return true;
                }

                return false;
            }
        });
        // The first page, with the search box still empty, goes through onRefresh.
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<ShopGoodsBean>> data) {
        //数据回调
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears earlier rows before the empty view is set, so a search with
        // no hits does not leave old results on screen.
        if (ListUtil.isEmptyList(data.getData())) {
            shopGoodsAdapter.replaceData(new ArrayList<ShopGoodsBean>());
            shopGoodsAdapter.setEmptyView(notDataView);

        } else {
            shopGoodsAdapter.replaceData(data.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ShopGoodsBean>> data) {
        //数据回调
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, but the counter stays advanced, so the next pull asks for
        // the page after it.
        if (!ListUtil.isEmptyList(data.getData())) {
            shopGoodsAdapter.addData(data.getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Loading is the load-more state, so only a failed load-more steps the counter back:
            // index 3 after asking for page 3 returns to 2, and the next pull retries page 3.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls run because the failure may belong to either kind of request.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        index++;
        // Page number and the page size 20 go as strings, together with the shop id and the
        // trimmed search text.
        mPresenter.getLoadMoreData(index + "", "20", shopId, cet_content.getText().toString().trim());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        index = 1;
        // Restarting at page 1 means a new query or pull always discards the earlier paging.
        mPresenter.getRefreshData(index + "", "20", shopId, cet_content.getText().toString().trim());
    }

}
