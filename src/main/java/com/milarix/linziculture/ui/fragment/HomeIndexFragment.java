/*
 * Builds the home screen: a banner carousel, a two-column grid of live broadcasts, a horizontal
 * goods strip and a paged list of news groups, all filled from HomePresenter. Pull-to-refresh
 * resets the page to 1 and calls getRefreshData, which replaces every section; load-more bumps the
 * page and calls getLoadMoreData, which only appends news groups, each asking for 20 items. Clicks
 * open detail, live-play or list screens, and live play and the training entry first check for a
 * stored "uid", sending the user to LoginActivity when it is empty. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy, and a HomeDataEvent scrolls to the top and
 * refreshes only while the fragment is visible to the user.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.HomeDataEvent;
import com.milarix.linziculture.Event.HomePosEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.contract.HomeView;
import com.milarix.linziculture.presenter.HomePresenter;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.LiveListActivity;
import com.milarix.linziculture.ui.activity.LivePlayActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.TrainListActivity;
import com.milarix.linziculture.ui.adapter.HomeGoodsAdapter;
import com.milarix.linziculture.ui.adapter.HomeListAdapter02;
import com.milarix.linziculture.ui.adapter.HomeLiveAdapter;
import com.milarix.linziculture.utils.GlideImageLoader;
import com.milarix.linziculture.utils.GridItemDecoration;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndexFragment extends BaseFragment<HomePresenter> implements HomeView, OnRefreshLoadMoreListener {
    /**
     * Creates the fragment with no arguments; all state is set up later in initViews.
     */
    public static HomeIndexFragment newInstance() {
        return new HomeIndexFragment();
    }
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.m_banner)
    Banner m_banner;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.iv_pxbm)
    ImageView iv_pxbm;
    @BindView(R.id.tv_more_live)
    TextView tv_more_live;

    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    @BindView(R.id.rl_live)
    RelativeLayout rl_live;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /******数据相关*****/
    private int index = 1;
    /**
     * Each adapter backs one section and is created once in initViews, then has its data replaced
     * on refresh.
     */
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomeListAdapter02 homeNewsAdapter;
    private HomeLiveAdapter homeLiveAdapter;
    /**
     * Holds the items currently shown in the banner so a click position can be mapped back to its
     * item; it is cleared and refilled on every refresh.
     */
    private List<HomeResponse.BannerListBean>banner=new ArrayList<>();

    private View notDataView;
    private View errorView;
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }
    /**
     * Runs on the main thread for any BaseEvent, but acts only on HomeDataEvent and only while
     * userVisible is true, so a tab the user is not looking at does not reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null){
            return;
        }
        if(event instanceof HomeDataEvent){
            if(userVisible){
                // Scrolls to the top first so the refresh header and the top sections are in view
                // while the reload runs.
                nsv.scrollTo(0,0);
                smartrefreshlayout.autoRefresh();
            }
        }
    }
    /**
     * Starts false, so events that arrive before the first visibility hint are ignored.
     */
    private boolean userVisible=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible=isVisibleToUser;
    }
    @Override
    protected void initViews() {
        // Registration happens here and is undone in onDestroy; onMoonEvent receives nothing
        // outside that window.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        //news
        rv_news.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(layoutManager);
        homeNewsAdapter = new HomeListAdapter02(mContext, R.layout.item_home_list02);
        rv_news.setAdapter(homeNewsAdapter);
        // Each row is a news group: tv_more posts a HomePosEvent with the group's pid, and the
        // three fixed slots ll_news01 to ll_news03 open the group's articles at indexes 0, 1 and
        // 2.
        homeNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_more://更多
                        EventBus.getDefault().post(new HomePosEvent(homeNewsAdapter.getData().get(position).getPid()));
                        break;
                    case R.id.ll_news01://具体新闻
                        Intent intent01 = new Intent(mContext, MediaDetailActivity.class);
                        intent01.putExtra("id", homeNewsAdapter.getData().get(position).getArticle_list().get(0).getId());
                        // News details are opened with type "2", while video banners use "1".
                        intent01.putExtra("type", "2");
                        mContext.startActivity(intent01);
                        break;
                    case R.id.ll_news02://具体新闻
                        Intent intent02 = new Intent(mContext, MediaDetailActivity.class);
                        intent02.putExtra("id", homeNewsAdapter.getData().get(position).getArticle_list().get(1).getId());
                        intent02.putExtra("type", "2");
                        mContext.startActivity(intent02);
                        break;
                    case R.id.ll_news03://具体新闻
                        Intent intent03 = new Intent(mContext, MediaDetailActivity.class);
                        intent03.putExtra("id", homeNewsAdapter.getData().get(position).getArticle_list().get(2).getId());
                        intent03.putExtra("type", "2");
                        mContext.startActivity(intent03);
                        break;
                }
            }
        });
        // Covers the articles below the three fixed slots, so the child position is shifted by 3;
        // childPosition 0 in group 2 opens article index 3 of that group.
        homeNewsAdapter.setItemClicklistener(new HomeListAdapter02.ItemClickListenerInterface() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", homeNewsAdapter.getData().get(groupPosition).getArticle_list().get(childPosition+3).getId());
                intent.putExtra("type", "2");
                mContext.startActivity(intent);
            }
        });
        //goods
        rv_goods.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goods.setLayoutManager(layoutManager1);
        homeGoodsAdapter = new HomeGoodsAdapter(mContext, R.layout.item_home_goods);
        rv_goods.setAdapter(homeGoodsAdapter);
        // Passes the goods id and its type so GoodsDetailActivity can tell kinds of goods apart.
        homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", homeGoodsAdapter.getData().get(position).getId());
                intent.putExtra("type", homeGoodsAdapter.getData().get(position).getType());
                mContext.startActivity(intent);
            }
        });
        //live
        rv_live.setHasFixedSize(true);
        // Draws 5dp white gaps between grid cells and leaves out the line after the last row.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext).setHorizontalSpan(R.dimen.margin_5dp).setVerticalSpan(R.dimen.margin_5dp).setColorResource(R.color.white).setShowLastLine(false).build();
        rv_live.addItemDecoration(decoration);
        // Lays out the live broadcasts two per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2);
        rv_live.setLayoutManager(gridLayoutManager);
        homeLiveAdapter = new HomeLiveAdapter(mContext, R.layout.item_live);
        rv_live.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty stored uid counts as logged in; otherwise the click opens login
                // instead of the player.
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {//已登录
                    Intent intent = new Intent(mContext, LivePlayActivity.class);
                    intent.putExtra("broadcast_id", homeLiveAdapter.getData().get(position).getBroadcast_id());
                    intent.putExtra("playUrl", homeLiveAdapter.getData().get(position).getPlay());
                    mContext.startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        //banner
        m_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against clicks while the banner list is empty after a refresh with no
                // banners.
                if(banner.size()>0) {
                    // Banner type "1" opens a video detail with its media_id, "2" plays a live
                    // broadcast only when its status is "3" and shows a toast otherwise, and "3"
                    // opens a news detail; any other type does nothing.
                    if (banner.get(position).getType().equals("1")) {//视频
                        Intent intent01 = new Intent(mContext, MediaDetailActivity.class);
                        intent01.putExtra("id", banner.get(position).getType_id());
                        intent01.putExtra("media_id", banner.get(position).getMedia_id());
                        intent01.putExtra("type", "1");
                        mContext.startActivity(intent01);
                    } else if (banner.get(position).getType().equals("2")) {//直播
                        if (!TextUtils.isEmpty(banner.get(position).getStatus())) {
                            if (banner.get(position).getStatus().equals("3")) {//直播中
                                Intent intent = new Intent(mContext, LivePlayActivity.class);
                                intent.putExtra("broadcast_id", banner.get(position).getType_id());
                                intent.putExtra("playUrl", banner.get(position).getDz());
                                mContext.startActivity(intent);
                            } else {
                                showToast("直播暂未开启");
                            }
                        } else {
                            showToast("直播暂未开启");
                        }
                    } else if (banner.get(position).getType().equals("3")) {//新闻
                        Intent intent01 = new Intent(mContext, MediaDetailActivity.class);
                        intent01.putExtra("id", banner.get(position).getType_id());
                        intent01.putExtra("type", "2");
                        mContext.startActivity(intent01);
                    }
                }
            }
        });
        // Starts the first load through the refresh listener, which calls onRefresh with page 1.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_home_index;
    }
    /**
     * Training requires a stored uid and falls back to login, while the live list opens for
     * anyone.
     */
    @OnClick({R.id.iv_pxbm, R.id.tv_more_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pxbm:
                if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
                    mContext.startActivity(new Intent(mContext, TrainListActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_more_live:
                startActivity(new Intent(mContext, LiveListActivity.class));
                break;
        }
    }
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
    /**
     * Left empty; the clicks here are handled by onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is increased before the request; showError steps it back if this load fails.
        index++;
        mPresenter.getLoadMoreData(index + "", "20","");
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so later load-more calls ask for page 2 onward.
        index = 1;
        mPresenter.getRefreshData(index + "", "20","");
    }
    @Override
    public void onRefreshDataSuccess(BaseModel<HomeResponse> data) {
        // Stops the refresh indicator before the sections are rebuilt.
        smartrefreshlayout.finishRefresh(true);
        if (!ListUtil.isEmptyList(data.getData().getThree_list())) {
            homeNewsAdapter.replaceData(data.getData().getThree_list());
        } else {
            // An empty list clears old rows so stale news does not remain after a refresh.
            homeNewsAdapter.replaceData(new ArrayList());
        }
        //banner
        banner.clear();
        // When banners exist the carousel is fully configured and restarted on every refresh,
        // before setImages and start.
        if (!ListUtil.isEmptyList(data.getData().getBanner_list())) {
            banner.addAll(data.getData().getBanner_list());
            m_banner.setBannerStyle(1);
            m_banner.setImageLoader(new GlideImageLoader("0"));
            m_banner.setBannerAnimation(Transformer.DepthPage);
            m_banner.isAutoPlay(true);
            m_banner.setDelayTime(1500);
            m_banner.setIndicatorGravity(7);
            m_banner.setImages(banner);
            m_banner.start();
        } else {
            // With no banners, start is still called on the emptied list so previous images are
            // replaced.
            m_banner.setImages(banner).start();
        }
        //goods
        if (!ListUtil.isEmptyList(data.getData().getGood_list())) {
            homeGoodsAdapter.replaceData(data.getData().getGood_list());
        } else {
            homeGoodsAdapter.replaceData(new ArrayList());
        }
        //live
        if (!ListUtil.isEmptyList(data.getData().getBroadcast_list())) {
            // Hides the whole live block, header included, when there are no broadcasts.
            rl_live.setVisibility(View.VISIBLE);
            homeLiveAdapter.replaceData(data.getData().getBroadcast_list());
        } else {
            rl_live.setVisibility(View.GONE);
            homeLiveAdapter.replaceData(new ArrayList());
        }
    }
    @Override
    public void onLoadMoreDataSuccess(BaseModel<HomeResponse> data) {
        // Load-more only appends news groups; banner, goods and live sections keep the data from
        // the last refresh.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(data.getData().getThree_list())) {
            homeNewsAdapter.addData(data.getData().getThree_list());
        }
    }
    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if(smartrefreshlayout!=null){
            // Only a failed load-more rolls the page back, so the next attempt asks for the same
            // page again; with index at 3 a failure sets it to 2 and the next load-more requests
            // 3.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both indicators are finished because the error does not say which request failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
