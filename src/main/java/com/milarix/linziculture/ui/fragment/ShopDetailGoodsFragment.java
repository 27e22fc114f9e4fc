/*
 * Shows one shop's goods as a two-column, pull-to-refresh grid and opens a goods detail screen
 * when an item is tapped. The type and shop id come from the arguments. The shop id, the page
 * number and a page size of 20 go to ShopDetailPresenter. The success callbacks take the goods
 * list out of the returned shop detail and either replace or append the grid data. A first refresh
 * starts automatically at the end of initViews, and showError stops both spinners.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.ShopTypeBean;
import com.milarix.linziculture.contract.ShopDetailView;
import com.milarix.linziculture.presenter.ShopDetailPresenter;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.adapter.ShopDetailGoodsAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailGoodsFragment extends BaseFragment<ShopDetailPresenter> implements ShopDetailView,
        OnRefreshLoadMoreListener{

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    private ShopDetailGoodsAdapter shopDetailGoodsAdapter;
    /**
     * 1-based page number: a refresh resets it to 1, a load more increments it, and a failed load
     * more decrements it.
     */
    private int index = 1;
    private View notDataView;
    private View errorView;
    /**
     * When it is "0", the first grid cell spans both columns.
     */
    private String type = "";
    private String shopId = "";

    /**
     * Both values are read back in initViews under the same keys.
     */
    public static ShopDetailGoodsFragment newInstance(String type,String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("shopId", shopId);
        ShopDetailGoodsFragment fragment = new ShopDetailGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(this);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void initViews() {

        type = getArguments().getString("type");
        shopId = getArguments().getString("shopId");

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_goods_list.setHasFixedSize(true);
        GridLayoutManager mManager = new GridLayoutManager(mContext,2);
        rv_goods_list.setLayoutManager(mManager);
        shopDetailGoodsAdapter = new ShopDetailGoodsAdapter(mContext, R.layout.item_goods_mian);
   // equals is called on the stored type, so newInstance has to receive a non-null type.
   if (type.equals("0")){
       shopDetailGoodsAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
           @Override
           public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
               // Spans are out of the grid's 2 columns: position 0 takes both (full width) and
               // every other item takes 1, so items 1 and 2 share the next row.
               return position == 0 ? 2 : 1;
           }
       });
   }
        rv_goods_list.setAdapter(shopDetailGoodsAdapter);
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


        shopDetailGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The item's own type is forwarded, not the fragment's type argument.
                intent.putExtra("goodsId", shopDetailGoodsAdapter.getData().get(position).getId());
                intent.putExtra("type", shopDetailGoodsAdapter.getData().get(position).getType());
                mContext.startActivity(intent);

            }
        });
        // Unlike the search list, loading starts without any condition, whatever the shop id is.
        smartrefreshlayout.autoRefresh();



    }

    /**
     * Left empty because this list does not use shop types.
     */
    @Override
    public void onGetShopTypeDataSuccess(BaseModel<List<ShopTypeBean>> data) {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // After a refresh index is 1, so the first pull-up requests page "2" for the same shop.
        index++;
        mPresenter.getLoadMoreData("" + index, "20", shopId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        index = 1;
        mPresenter.getRefreshData("" + index, "20", shopId);
    }


    @Override
    public void onRefreshDataSuccess(BaseModel<ShopDetailBean> data) {

        smartrefreshlayout.finishRefresh(true);
        // The goods sit inside the shop detail object; an empty list clears the old rows and shows
        // the empty view.
        if (ListUtil.isEmptyList(data.getData().getGood())) {

            shopDetailGoodsAdapter.replaceData(new ArrayList<>());
            shopDetailGoodsAdapter.setEmptyView(notDataView);
            return;
        }
        shopDetailGoodsAdapter.replaceData(data.getData().getGood());

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<ShopDetailBean> data) {

        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing.
        if (!ListUtil.isEmptyList(data.getData().getGood())) {
            shopDetailGoodsAdapter.addData(data.getData().getGood());
        }


    }

    @Override
    public void showError(String errorMsg) {

        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Only a failed pull-up rolls the page back: if page 4 fails, index returns to 3 and
            // the next pull-up asks for 4 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }



    @Override
    protected int getChildInflateLayout() {
        // This layout must contain the smartrefreshlayout and rv_goods_list ids that the view
        // binding looks up.
        return R.layout.fragment_shop_detail_list;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
}
