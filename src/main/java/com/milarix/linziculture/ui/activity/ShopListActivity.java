/*
 * Lists the shops selected by the "id" extra, titled by the "title" extra, in a vertical
 * pull-to-refresh list paged 20 at a time through ShopsListPresenter. onRefresh restarts at page 1
 * and its answer replaces the rows; onLoadMore requests the next page and its answer is appended.
 * showError ends whichever load is running and rolls back the page counter of a failed load-more.
 * Tapping a row opens that shop's detail screen, while tapping one of a row's three goods images
 * opens the detail of the matching goods.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShopsListBean;
import com.milarix.linziculture.contract.ShopsListView;
import com.milarix.linziculture.presenter.ShopsListPresenter;
import com.milarix.linziculture.ui.adapter.ShopListAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity<ShopsListPresenter> implements ShopsListView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    private String title;
    private String id;
    private ShopListAdapter shopListAdapter;
    private View notDataView;//空视图
    private View errorView;//错误视图
    /**
     * Page last requested; onRefresh sets it to 1, onLoadMore raises it, and showError undoes a
     * failed raise.
     */
    private int index = 1;

    @Override
    protected ShopsListPresenter createPresenter() {
        return new ShopsListPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        mToolbar.setTitle(title);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_shops.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shops.setLayoutManager(layoutManager);
        shopListAdapter = new ShopListAdapter(mContext, R.layout.item_shops_list);
        rv_shops.setAdapter(shopListAdapter);

        // Parent passed only for layout parameters, not attached; the adapter shows it when a
        // refresh returns no shops, and a tap runs the refresh again.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_shops.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_shops.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopListActivity.this, ShopDetailActivity.class);
                // Only the shop id of the tapped row is passed to the shop detail screen.
                intent.putExtra("shopId", shopListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        shopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The three image ids map to goods indices 0, 1 and 2; any other child id falls
                // through the switch, and the prepared intent is never started.
                Intent intent = new Intent(ShopListActivity.this, GoodsDetailActivity.class);

                switch (view.getId()) {
                    case R.id.iv_shop01:
                        // The size check guards the index: with two goods, iv_shop01 and iv_shop02
                        // open goods 0 and 1, while iv_shop03 does nothing, since 2 > 2 is false.
                        if (!ListUtil.isEmptyList(shopListAdapter.getData().get(position).getGood()) &&shopListAdapter.getData().get(position).getGood().size() > 0){
                            intent.putExtra("goodsId", shopListAdapter.getData().get(position).getGood().get(0).getId());
                            intent.putExtra("type", shopListAdapter.getData().get(position).getGood().get(0).getType());
                            startActivity(intent);

                        }

                        break;
                    case R.id.iv_shop02:

                        if (!ListUtil.isEmptyList(shopListAdapter.getData().get(position).getGood()) &&shopListAdapter.getData().get(position).getGood().size() > 1){
                            intent.putExtra("goodsId", shopListAdapter.getData().get(position).getGood().get(1).getId());
                            intent.putExtra("type", shopListAdapter.getData().get(position).getGood().get(1).getType());

                            startActivity(intent);
                        }

                        break;
                    case R.id.iv_shop03:


                        if (!ListUtil.isEmptyList(shopListAdapter.getData().get(position).getGood()) &&shopListAdapter.getData().get(position).getGood().size() > 2){
                            intent.putExtra("goodsId", shopListAdapter.getData().get(position).getGood().get(2).getId());
                            intent.putExtra("type", shopListAdapter.getData().get(position).getGood().get(2).getType());

                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // Loads page 1 on entry through onRefresh.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<ShopsListBean>> data) {
        //数据回调
        smartrefreshlayout.finishRefresh(true);
        // An empty result clears earlier rows before the empty view shows, so a refresh that finds
        // nothing does not keep stale shops.
        if (ListUtil.isEmptyList(data.getData())) {
            shopListAdapter.replaceData(new ArrayList<ShopsListBean>());
            shopListAdapter.setEmptyView(notDataView);

        } else {
            shopListAdapter.replaceData(data.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<ShopsListBean>> data) {
        //数据回调
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing and leaves index advanced.
        if (!ListUtil.isEmptyList(data.getData())) {
            shopListAdapter.addData(data.getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Once the activity is finishing, the refresh layout is left untouched.
        if (isFinishing()) return;

        if (smartrefreshlayout != null) {
            // Only load-more leaves the layout in Loading, so only then is the raise from
            // onLoadMore undone: if page 4 fails, index goes back to 3 and the next pull asks for
            // page 4 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        index++;
        // Page number and the size 20 are sent as strings, together with the id from the intent.
        mPresenter.getLoadMoreData(index + "", "20", id);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        index = 1;
        // Any refresh restarts paging from page 1, dropping the earlier pages.
        mPresenter.getRefreshData(index + "", "20", id);

    }

}
