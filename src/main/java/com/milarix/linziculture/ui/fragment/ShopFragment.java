/*
 * Shows the shop home screen: a two-column goods grid under a header that holds three fixed hall
 * tiles, a paged strip of category buttons and a search bar. initViews builds the header and the
 * adapter, asks the presenter for categories and starts a pull-to-refresh. The presenter answers
 * through the GoodsMainView callbacks, which fill or extend the grid and close the spinner. The
 * page number lives in index: the refresh and load-more handlers set or advance it, and showError
 * steps it back. DynamicSoreView builds the category pages and calls back setGridView for each
 * one.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.GoodsMainBean;
import com.milarix.linziculture.bean.ShopClassBean;
import com.milarix.linziculture.contract.GoodsMainView;
import com.milarix.linziculture.presenter.GoodsMainPresenter;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.HomeSearchActivity;
import com.milarix.linziculture.ui.activity.ShopListActivity;
import com.milarix.linziculture.ui.adapter.ClassVPAdapter;
import com.milarix.linziculture.ui.adapter.GoodsMainAdapter;
import com.milarix.linziculture.ui.adapter.ShopClassAdapter;
import com.milarix.linziculture.ui.adapter.SortButtonAdapter02;
import com.milarix.linziculture.ui.widget.MyGridView;
import com.milarix.linziculture.ui.widget.ScaleCircleNavigator;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ShopFragment extends BaseFragment<GoodsMainPresenter> implements GoodsMainView, OnRefreshLoadMoreListener,IDynamicSore{

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    private GoodsMainAdapter goodsMainAdapter;

    /**
     * Page number for the goods list. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting; a failed load-more rolls it back in showError.
     */
    private int index=1;
    private List<GoodsMainBean> list=new ArrayList<>();
    /**
     * The header is added as the adapter's header row, so it sits at adapter position 0 of the
     * grid.
     */
    private View headerView;
    private ViewPager vp_class;
    private ClassVPAdapter classVPAdapter;
    private List<View> views=new ArrayList<>();
    private MagicIndicator magic_indicator;
    private View notDataView,errorView;
    private int pageCount=0;
    private RelativeLayout rl_mpg,rl_csg,rl_wbg;//名品馆、城市馆、文博馆
    /**
     * Pager of category buttons inside the header; it gets this fragment as its IDynamicSore
     * callback, so setGridView fills each of its pages.
     */
    private DynamicSoreView dynamicsoreview;
    @BindView(R.id.ll_home_ss)
    LinearLayout ll_home_ss;

    public static ShopFragment newInstance(){
        return new ShopFragment();
    }
    @Override
    protected GoodsMainPresenter createPresenter() {
        return new GoodsMainPresenter(this);
    }

    @Override
    protected void initViews() {
        // Inflated against the list's parent with attach set to false, so layout params come from
        // that parent while the adapter, not the parent, takes the view as its header.
        headerView=getActivity().getLayoutInflater().inflate(R.layout.head_goods,(ViewGroup)rv_goods.getParent(),false);
        dynamicsoreview=headerView.findViewById(R.id.dynamicsoreview);
        dynamicsoreview.setiDynamicSore(this);
        rl_mpg=headerView.findViewById(R.id.rl_mpg);
        // Each of the three tiles opens ShopListActivity with a fixed title and id string;
        // setGridView sends the same two extra keys for categories, so the list screen receives
        // one shape of input from either entry point.
        rl_mpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShopListActivity.class);
                intent.putExtra("title","名品馆");
                intent.putExtra("id","101");
                mContext.startActivity(intent);
            }
        });
        rl_csg=headerView.findViewById(R.id.rl_csg);
        rl_csg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShopListActivity.class);
                intent.putExtra("title","城市馆");
                intent.putExtra("id","102");
                mContext.startActivity(intent);
            }
        });
        rl_wbg=headerView.findViewById(R.id.rl_wbg);
        rl_wbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShopListActivity.class);
                intent.putExtra("title","文博馆");
                intent.putExtra("id","103");
                mContext.startActivity(intent);
            }
        });

        vp_class=headerView.findViewById(R.id.vp_class);
        magic_indicator= headerView.findViewById(R.id.magic_indicator);
        // The listener must be set before the autoRefresh at the end of this method, or that first
        // refresh would never reach onRefresh and no goods would load.
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_goods.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        rv_goods.setLayoutManager(manager);
        goodsMainAdapter = new GoodsMainAdapter(mContext, R.layout.item_goods_mian);
        goodsMainAdapter.addHeaderView(headerView);
        // Adapter positions include the header, so position 0 is the header spanning both columns
        // and goods start at 1; goods 1 and 2 share the first row, 3 and 4 the next.
        goodsMainAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if(i == 0){
                    return 2;//即第一个占2列，其他为1列
                }else{
                    return 1;
                }
            }
        });
        rv_goods.setAdapter(goodsMainAdapter);
        // onRefreshDataSuccess shows this when the first page comes back empty; tapping it starts
        // a new refresh from page 1.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_goods.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        goodsMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(mContext,GoodsDetailActivity.class);
                // Id and type are read from the adapter's current data, so they match whatever the
                // last refresh or load-more left in the grid.
                intent.putExtra("goodsId",goodsMainAdapter.getData().get(i).getId());
                intent.putExtra("type",goodsMainAdapter.getData().get(i).getType());
                mContext.startActivity(intent);
            }
        });
        // Categories and goods are requested independently, and whichever answers first fills its
        // part of the screen without waiting for the other.
        mPresenter.getClassData();
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @OnClick({R.id.ll_home_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_ss:
                mContext.startActivity(new Intent(mContext,HomeSearchActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 on screen, index becomes 3 and the presenter is asked for
        // page 3 with a page size of 20.
        index++;
        mPresenter.getLoadMoreData(index+"","20","");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and its result replaces the grid rather than
        // extending it.
        index=1;
        mPresenter.getRefreshData(index+"","20","");
    }



    /**
     * Builds one pager page holding a slice of grid_number*rows items, laid out in grid_number
     * columns. For example, with 4 columns, 2 rows and 11 items, page 0 gets items 0 to 7 and page
     * 1 gets items 8 to 10. A position whose start lies past the end of the list makes subList
     * throw.
     */
    public View viewPagerItem(Context context, int position, List<ShopClassBean> list,
                              int grid_number, int rows) {
        LayoutInflater lif = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = lif.inflate(R.layout.item_class_rv, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv_gift);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, grid_number);
        recyclerView.setLayoutManager(gridLayoutManager);

        List<ShopClassBean> list_gift=new ArrayList<>();
        // end is exclusive and may exceed the list size; the next line clips it so the last page
        // can be partly filled.
        int end = grid_number * rows * (position + 1);
        list_gift.addAll(list.subList(position * grid_number * rows, end > list.size() ? list.size() : end));

        ShopClassAdapter shopClassAdapter = new ShopClassAdapter(mContext, R.layout.item_class_button);
        recyclerView.setAdapter(shopClassAdapter);
        shopClassAdapter.replaceData(list_gift);
        shopClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // Returns the RecyclerView found inside the inflated layout, not the layout's root view.
        return recyclerView;

    }


    /**
     * Builds the dot indicator with one circle per page. Tapping a circle moves the pager to that
     * page, and ViewPagerHelper.bind keeps the selected circle in step with swipes.
     */
    private void initMagicIndicator(int size,ViewPager viewPager,MagicIndicator magicIndicator) {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(mContext);
        scaleCircleNavigator.setCircleCount(size);
        scaleCircleNavigator.setNormalCircleColor(getActivity().getResources().getColor(R.color.intefral_type01));
        scaleCircleNavigator.setSelectedCircleColor(getActivity().getResources().getColor(R.color.statusbar_theme));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onGetDataSuccess(BaseModel<List<ShopClassBean>> model) {
        // An empty or missing category list leaves the category pager untouched, so the header
        // keeps what it showed before.
        if (!ListUtil.isEmptyList(model.getData())){
            // init splits the categories into pages inflated from viewpager_page, and for each
            // page DynamicSoreView calls setGridView below with that page's items.
            dynamicsoreview.setGridView(R.layout.viewpager_page).init(model.getData());
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<GoodsMainBean>> model) {
        // The spinner is closed before the data check, so it stops whether the page is empty or
        // not.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(model.getData())) {
            // The data is cleared first because the adapter shows its empty view only when it
            // holds no items; otherwise the goods from an earlier refresh would stay on screen.
            goodsMainAdapter.replaceData(new ArrayList<GoodsMainBean>());
            goodsMainAdapter.setEmptyView(notDataView);
        }else {
            goodsMainAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<GoodsMainBean>> model) {
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing and leaves index at its advanced value.
        if (!ListUtil.isEmptyList(model.getData())) {
            goodsMainAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // The bound views are set to null on unbind, so an error that arrives after the view is
        // gone must not touch the layout.
        if (smartrefreshlayout!=null){
            // Only a running load-more is in the Loading state, so a failed refresh leaves index
            // at 1. Example: loading page 3 fails, index drops back to 2, and the next pull asks
            // for page 3 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both are closed because the error callback does not say which request failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void setGridView(View view, final int position, final List mDataList) {
        // DynamicSoreView calls this once per category page with that page's view and its slice of
        // categories; the grid takes its column count from the pager before the adapter is
        // attached.
        MyGridView mGridView =  view.findViewById(R.id.gridView);
        dynamicsoreview.setNumColumns(mGridView);
        SortButtonAdapter02 adapter = new SortButtonAdapter02(mContext, mDataList);
        mGridView.setAdapter(adapter);
        // itemPosition indexes the page's own slice, so each button opens ShopListActivity with
        // its category's id, and the category's name as the title.
        adapter.setItemClicklistener(new SortButtonAdapter02.itemClickListenerInterface() {
            @Override
            public void doSearch(int itemPosition) {
                Intent intent=new Intent(mContext,ShopListActivity.class);
                intent.putExtra("id",((ShopClassBean)mDataList.get(itemPosition)).getId());
                intent.putExtra("title",((ShopClassBean)mDataList.get(itemPosition)).getName());
                mContext.startActivity(intent);
            }
        });
    }
}
