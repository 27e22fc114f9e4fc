/*
 * Shows one shop's goods for a single sub-category in a two-column grid, with pull-to-refresh and
 * paged load-more. The intent supplies the category tree, the starting sub-category id and the
 * shop id; tapping a sub-category tag selects it, stores its id in typeId and triggers a refresh.
 * Refresh resets the page index to 1 and replaces the list, while load-more advances the index and
 * appends. The presenter reports back through onRefreshDataSuccess, onLoadMoreDataSuccess,
 * onGetDataSuccess (the shop header) and showError, which all share the index and typeId fields.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.ShopTypeBean;
import com.milarix.linziculture.bean.TypeGoodsBean;
import com.milarix.linziculture.contract.TypeGoodsView;
import com.milarix.linziculture.presenter.TypeGoodsPresenter;
import com.milarix.linziculture.ui.adapter.ShopTypeGoodsAdapter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeGoodsActivity extends BaseActivity<TypeGoodsPresenter> implements TypeGoodsView, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_home_ss)
    LinearLayout ll_home_ss;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView rv_goods_list;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    private ShopTypeGoodsAdapter shopTypeGoodsAdapter;
    private View notDataView;
    private View errorView;
    private ShopTypeBean shopTypeBean;
    /**
     * Sub-category id sent with every page request; replaced whenever a tag is tapped.
     */
    private String typeId = "";
    /**
     * One-based page number: set to 1 on refresh, raised before each load-more and lowered again
     * in showError when a load-more fails.
     */
    private int index = 1;
    private String shopId = "";

    @Override
    protected TypeGoodsPresenter createPresenter() {
        return new TypeGoodsPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_shop_type_goods;
    }

    @Override
    protected void initViews() {
        shopTypeBean = (ShopTypeBean) getIntent().getSerializableExtra("shopTypeBean");
        typeId = getIntent().getStringExtra("typeId");
        shopId = getIntent().getStringExtra("shopId");
        mToolbar.setTitle("店铺主页");
        if (shopTypeBean != null) {
            // Runs before the tag adapter is built so the tag matching the incoming typeId is
            // already highlighted on first draw.
            setClick();
            tv_type.setText(shopTypeBean.getType_name());
            flowlayout.setAdapter(new TagAdapter<ShopTypeBean.SubBean>(shopTypeBean.getSub()) {
                @Override
                public View getView(FlowLayout parent, int position, ShopTypeBean.SubBean chilBean) {
                    TextView tv = (TextView) LayoutInflater.from(ShopTypeGoodsActivity.this).inflate(
                            R.layout.item_shop_type_c, flowlayout, false);
                    tv.setText(chilBean.getType_name());
                    // The tag's colour comes only from its click flag, so the flags in
                    // shopTypeBean decide which tag looks selected.
                    if (chilBean.isClick()) {
                        tv.setTextColor(getResources().getColor(R.color.statusbar_theme));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.home_bom_02));
                    }
                    return tv;
                }
            });
            flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Sets the tapped entry's flag and clears every other one, so only one tag
                    // stays highlighted and typeId follows the tapped entry.
                    for (int i = 0; i < shopTypeBean.getSub().size(); i++) {
                        if (i == position) {
                            shopTypeBean.getSub().get(i).setClick(true);
                            typeId = shopTypeBean.getSub().get(i).getId();
                        } else {
                            shopTypeBean.getSub().get(i).setClick(false);
                        }
                    }
                    // Redraws the tags so the new colours show, then autoRefresh fires onRefresh,
                    // which reloads page 1 with the new typeId.
                    flowlayout.getAdapter().notifyDataChanged();
                    smartrefreshlayout.autoRefresh();
                    return true;
                }
            });
        }
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_goods_list.setHasFixedSize(true);
        // Two goods per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        rv_goods_list.setLayoutManager(mLayoutManager);
        shopTypeGoodsAdapter = new ShopTypeGoodsAdapter(mContext, R.layout.item_goods_mian);
        rv_goods_list.setAdapter(shopTypeGoodsAdapter);
        // The parent is passed only for layout params; the view is not attached here but later
        // through setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods_list.getParent(), false);
        // Tapping the empty or error view retries by running a fresh page-1 refresh.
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
        shopTypeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(ShopTypeGoodsActivity.this, GoodsDetailActivity.class);
                // The position indexes the adapter's current data, which refresh replaces and
                // load-more extends.
                mIntent.putExtra("goodsId", shopTypeGoodsAdapter.getData().get(position).getId());
                mIntent.putExtra("type", shopTypeGoodsAdapter.getData().get(position).getType());
                startActivity(mIntent);
            }
        });
        // The shop header and the goods list are separate requests; autoRefresh starts the first
        // page through onRefresh.
        mPresenter.getData(shopId);
        smartrefreshlayout.autoRefresh();
    }

    //将子分类点击效果变成true
    private void setClick() {
        // Stops at the first entry whose id equals typeId and leaves all other flags untouched;
        // with no match, no tag starts highlighted.
        if (shopTypeBean != null) {
            for (ShopTypeBean.SubBean bean : shopTypeBean.getSub()) {
                if (typeId.equals(bean.getId())) {
                    bean.setClick(true);
                    return;
                }
            }
        }
    }

    @OnClick({R.id.ll_home_ss})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_home_ss) {
            Intent mIntent = new Intent(this, ShopGoodsActivity.class);
            mIntent.putExtra("shopId", shopId);
            startActivity(mIntent);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        // Asks for the next page, 20 items, of the current sub-category. For example, after pages
        // 1 and 2 the request is for page 3.
        mPresenter.getLoadMoreData(index + "", "20", typeId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A new sub-category or a pull-down always starts again from page 1.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", typeId);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<TypeGoodsBean>> mBaseModel) {
        smartrefreshlayout.finishRefresh(true);
        // An empty result clears any goods from the earlier sub-category before the empty view is
        // shown, so stale items never remain.
        if (ListUtil.isEmptyList(mBaseModel.getData())) {
            shopTypeGoodsAdapter.replaceData(new ArrayList<TypeGoodsBean>());
            shopTypeGoodsAdapter.setEmptyView(notDataView);
        } else {
            shopTypeGoodsAdapter.replaceData(mBaseModel.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<TypeGoodsBean>> mBaseModel) {
        // An empty page adds nothing, yet the load-more state is still closed as successful.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(mBaseModel.getData())) {
            shopTypeGoodsAdapter.addData(mBaseModel.getData());
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<ShopDetailBean> mBaseModel) {
        // Uses the shop's image and name from the detail response to fill the header.
        GlideUtil.loadImg(this, mBaseModel.getData().getShop().getImg(), iv_shop_head);
        tv_shop_name.setText(mBaseModel.getData().getShop().getShop_name());
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // The Loading state means the failed call was a load-more, so the page number is
            // stepped back. For example, index 3 returns to 2, and the next load-more asks for
            // page 3 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both refresh and load-more are finished whichever one failed, so neither indicator
            // stays spinning.
            shopTypeGoodsAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
}
