/*
 * Shows one home category as a paged, pull-to-refresh list of articles, fetched through
 * HomePresenter with a page index, a page size of 20 and the category id t_id. initViews reads the
 * starting id and the subcategory list from the arguments that newInstance builds, wires both
 * RecyclerViews and the subcategory grid, then calls autoRefresh, which leads to onRefresh and
 * later to onRefreshDataSuccess or showError. The response decides which list is shown: a
 * non-empty three_list goes to rv_news_02, otherwise media_list goes to rv_news. Picking a
 * subcategory in the grid or the popup rewrites t_id and refreshes, and a HomeDataEvent scrolls to
 * the top and refreshes only while the fragment is marked visible.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.HomeDataEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.contract.HomeView;
import com.milarix.linziculture.presenter.HomePresenter;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.adapter.HomeListAdapter;
import com.milarix.linziculture.ui.adapter.HomeNewsAdapter;
import com.milarix.linziculture.ui.adapter.SortButtonAdapter;
import com.milarix.linziculture.ui.widget.ClassPop;
import com.milarix.linziculture.ui.widget.MyGridView;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNextFragment extends BaseFragment<HomePresenter> implements HomeView,
        OnRefreshLoadMoreListener, IDynamicSore {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    @BindView(R.id.ll_cl)
    LinearLayout ll_cl;

    @BindView(R.id.rv_news_02)
    RecyclerView rv_news_02;
    @BindView(R.id.dynamicsoreview)
    DynamicSoreView dynamicsoreview;
    private HomeNewsAdapter homeNewsAdapter;
    private HomeListAdapter homeListAdapter;
    /**
     * id keeps the category passed to newInstance, while t_id is the id actually sent with each
     * request; clearing the popup selection sets t_id back to id.
     */
    private String id = "";
    private String t_id = "";
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int index=1;
    private EasyPopup mCirclePop;
    private TagFlowLayout id_flowlayout;

    private View contentView;
    private View errorView;
    private View notDataView;
    private View headerView;
    /**
     * The subcategories from the arguments feed both the sort grid and the popup tags, so a popup
     * tag position indexes straight into this list.
     */
    private List<HomeResponse.TypeListBean.SubBean> mDataList = new ArrayList<>();
    private ClassPop classPop;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    /**
     * The cast means the caller's list must implement Serializable, as ArrayList does; any other
     * list throws ClassCastException here.
     */
    public static HomeNextFragment newInstance(String id, List<HomeResponse.TypeListBean.SubBean> data) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putSerializable("data", (Serializable) data);
        HomeNextFragment fragment = new HomeNextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_home_next;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Runs on the main thread. Only a HomeDataEvent acts, and only in an instance whose
     * userVisible is true, so instances the user can't see ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null){
            return;
        }
        if (event instanceof HomeDataEvent){
            if (userVisible){
                nsv.scrollTo(0,0);
                smartrefreshlayout.autoRefresh();
            }
        }
    }

    /**
     * Mirrors setUserVisibleHint and stays false until the host marks this fragment visible.
     */
    private boolean userVisible=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible=isVisibleToUser;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between those two calls.
        EventBus.getDefault().register(this);
        this.id = getArguments().getString("id");
        this.t_id = getArguments().getString("id");
        mDataList = (List<HomeResponse.TypeListBean.SubBean>) getArguments().getSerializable("data");
        dynamicsoreview.setiDynamicSore(this);
        // The grid is built only for a non-empty list; setGridView below is the callback that
        // fills its page views.
        if (!ListUtil.isEmptyList(mDataList)){
            dynamicsoreview.setGridView(R.layout.viewpager_page).init(mDataList);
        }

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_news.setHasFixedSize(true);
        LinearLayoutManager homeNewsLayoutManager = new LinearLayoutManager(mContext);
        homeNewsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(homeNewsLayoutManager);
        homeNewsAdapter = new HomeNewsAdapter(mContext, R.layout.item_home_news);
        rv_news.setAdapter(homeNewsAdapter);

        // Both placeholder views are inflated against rv_news's parent without being attached, and
        // a tap on either one runs a fresh refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_news.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_news.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(mContext, MediaDetailActivity.class);
                // The position indexes the adapter's current data, and the type "2" is passed on
                // to the detail screen.
                i.putExtra("id", homeNewsAdapter.getData().get(position).getId());
                i.putExtra("type", "2");
                mContext.startActivity(i);
            }
        });


        rv_news_02.setHasFixedSize(true);
        LinearLayoutManager homeListLayoutManager = new LinearLayoutManager(mContext);
        homeListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news_02.setLayoutManager(homeListLayoutManager);
        homeListAdapter = new HomeListAdapter(mContext, R.layout.item_home_list);
        rv_news_02.setAdapter(homeListAdapter);

        homeListAdapter.setItemClicklistener(new HomeListAdapter.ItemClickListenerInterface() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                Intent i = new Intent(mContext, MediaDetailActivity.class);
                // Two-level lookup: groupPosition picks an entry of three_list, and childPosition
                // picks an article inside that entry's article_list.
                i.putExtra("id", homeListAdapter.getData().get(groupPosition).getArticle_list().get(childPosition).getId());
                i.putExtra("type", "2");
                mContext.startActivity(i);
            }
        });


        ll_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        // The first load starts at once; autoRefresh goes through onRefresh, so it requests page 1
        // with the starting t_id.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the response arrives. A failed load-more rolls it back in
        // showError.
        index++;
        mPresenter.getLoadMoreData(""+index,"20",t_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 with the current t_id, so a category change starts
        // the list from the top.
        index=1;
        mPresenter.getRefreshData(""+index,"20",t_id);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefreshDataSuccess(BaseModel<HomeResponse> model) {
        // Example: a three_list with two groups shows rv_news_02 and hides rv_news; an empty
        // three_list with an empty media_list shows rv_news with its data replaced by an empty
        // list.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(model.getData().getThree_list())){
            rv_news_02.setVisibility(View.GONE);
            rv_news.setVisibility(View.VISIBLE);
            if (ListUtil.isEmptyList(model.getData().getMedia_list())){
                homeNewsAdapter.replaceData(new ArrayList<HomeResponse.MediaListBean>());
            }else {
                homeNewsAdapter.replaceData(model.getData().getMedia_list());
            }
        }else {
            rv_news_02.setVisibility(View.VISIBLE);
            rv_news.setVisibility(View.GONE);
            homeListAdapter.replaceData(model.getData().getThree_list());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<HomeResponse> model) {
        // Appends to whichever adapter the shape of the response selects; an empty page adds
        // nothing but still ends the load-more state.
        smartrefreshlayout.finishLoadMore(true);
        if (ListUtil.isEmptyList(model.getData().getThree_list())){
            if (!ListUtil.isEmptyList(model.getData().getMedia_list())){
                homeNewsAdapter.addData(model.getData().getMedia_list());
            }
        }else {
            homeListAdapter.addData(model.getData().getThree_list());
        }
    }

    /**
     * Handles failures of both kinds of request. Loading means a load-more was in flight, so index
     * steps back: if page 3 fails, index returns to 2 and the next load-more asks for page 3
     * again. The state is read before either finish call, and both calls are made because only one
     * of them matches the active state.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        activityIsHave();
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * Builds the popup on first use only and reuses it; later calls just show it again.
     */
    private void showClassPop(){
        if (contentView == null){
            contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_class,null);
            id_flowlayout = contentView. findViewById(R.id.id_flowlayout);
            // At most one tag can be selected, so the loop below uses only the first position in
            // the set.
            id_flowlayout.setMaxSelectCount(1);
            id_flowlayout.setAdapter(new TagAdapter<HomeResponse.TypeListBean.SubBean>(mDataList) {
                @Override
                public View getView(FlowLayout parent, int position, HomeResponse.TypeListBean.SubBean item) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_tv02, id_flowlayout, false);
                    tv.setText(item.getType_name());
                    return tv;
                }
            });
            id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The popup closes on every pick, including one that is ignored below.
                    mCirclePop.dismiss();
                    // A pick during a load is ignored, as on the grid, so t_id keeps matching the list.
                    if (smartrefreshlayout.getState() == RefreshState.Loading || smartrefreshlayout.getState()==RefreshState.Refreshing) {
                        return;
                    }
                    // Example: selecting tag 2 sets t_id to the id of mDataList's third item, and
                    // clearing the selection restores the category id passed in.
                    if (selectPosSet.size()>0){
                        Iterator<Integer> iterator = selectPosSet.iterator();
                        while (iterator.hasNext()){
                            int index = iterator.next();
                            t_id=mDataList.get(index).getId();
                            break;
                        }
                    }else {
                        t_id=id;
                    }
                    smartrefreshlayout.autoRefresh();
                }
            });

            // Focusable and closed by a touch outside it, the popup dims smartrefreshlayout with a
            // dim value of 0.4 while it is open.
            mCirclePop = EasyPopup.create().setContentView(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(true).setDimView(smartrefreshlayout).setAnimationStyle(R.style.TopPopAnim).setBackgroundDimEnable(true).setDimValue(0.4f).apply();
            mCirclePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        // Shown below the anchor
        mCirclePop.showAtAnchorView(ll_cl, 2, 0, 0, 0);
    }

    @Override
    public void setGridView(View view, int count, List dataList) {
        MyGridView gridView = view.findViewById(R.id.gridView);
        dynamicsoreview.setNumColumns (gridView);
        final SortButtonAdapter adapter = new SortButtonAdapter(mContext, dataList);
        gridView.setAdapter(adapter);
        adapter.setItemClicklistener(new SortButtonAdapter.itemClickListenerInterface() {
            @Override
            public void doSearch(int clickedPosition) {
                // Taps during a load or a refresh are dropped, so t_id keeps matching the list
                // that is showing.
                if (smartrefreshlayout.getState() == RefreshState.Loading || smartrefreshlayout.getState() == RefreshState.Refreshing) {
                    return;
                }
                t_id = ((HomeResponse.TypeListBean.SubBean) dataList.get(clickedPosition)).getId();
                // Leaves exactly one item in this page's list with click set to true, and the
                // adapter redraws after the loop.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == clickedPosition) {
                        ((HomeResponse.TypeListBean.SubBean) dataList.get(i)).setClick(true);
                    } else {
                        ((HomeResponse.TypeListBean.SubBean) dataList.get(i)).setClick(false);
                    }
                }
                adapter.notifyDataSetChanged();
                smartrefreshlayout.autoRefresh();
            }
        });
    }

    /**
     * Pairs with the register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
