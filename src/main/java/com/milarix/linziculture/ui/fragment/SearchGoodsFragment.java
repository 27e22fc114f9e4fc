/*
 * Shows a paged list of goods matching a search keyword, with pull-to-refresh and load-more, and
 * opens the goods detail screen on tap. initViews reads the starting keyword, registers with
 * EventBus, wires the list and adapter, and loads at once if the keyword is non-empty. onRefresh
 * and onLoadMore ask the presenter for page index with 20 rows, and the presenter answers through
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError. A SearchEvent replaces the keyword and
 * reloads from page 1.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.SearchEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.SearchGoodsBean;
import com.milarix.linziculture.contract.SearchGoodsView;
import com.milarix.linziculture.presenter.SearchGoodsPresenter;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.adapter.SearchGoodsAdapter;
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

public class SearchGoodsFragment extends BaseFragment<SearchGoodsPresenter> implements SearchGoodsView,OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;

    private SearchGoodsAdapter searchGoodsAdapter;
    /**
     * Last page requested. It is set to 1 on refresh, raised before each load-more, and lowered
     * again when that load-more fails. Pages 1 and 2 shown, then a failed load-more of 3, leaves
     * it at 2.
     */
    private int index = 1;
    /**
     * Keyword passed with each page request. It comes from arguments first, then from each
     * SearchEvent.
     */
    private String name = "";
    private View notDataView;
    private View errorView;

    @Override
    protected SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // getArguments() is only set when the fragment was built by newInstance.
        name = getArguments().getString("name");
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_search_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);  //设置线性布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向垂直
        rv_search_list.setLayoutManager(manager);
        searchGoodsAdapter = new SearchGoodsAdapter(mContext,R.layout.item_search_goods);
        rv_search_list.setAdapter(searchGoodsAdapter);
        // Inflated without attaching, so the adapter can use it as the empty view after an empty
        // refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_search_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_search_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        searchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The row's id and type are sent as "goodsId" and "type" to GoodsDetailActivity.
                intent.putExtra("goodsId",searchGoodsAdapter.getData().get(position).getId());
                intent.putExtra("type",searchGoodsAdapter.getData().get(position).getType());
                mContext.startActivity(intent);
            }
        });
        // An empty keyword waits for a SearchEvent before loading anything.
        if(!TextUtils.isEmpty(name)){
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Main-thread delivery, because the handler starts a refresh on the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event){
        if (event==null){
            return;
        }
        if (event instanceof SearchEvent) {
            name = ((SearchEvent) event).getMsg();
            // Triggers onRefresh, which resets to page 1 for the new keyword.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised first, so after page 1 the request is for page "2".
        index++;
        mPresenter.getLoadMoreData(""+index,"20",name);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(""+index,"20",name);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<SearchGoodsBean>> result) {
        // Stops the indicator before the result is examined, so an empty response still ends the
        // refresh.
        smartrefreshlayout.finishRefresh(true);
        // No rows clears the old list and shows the empty view instead of leaving the previous
        // keyword's results.
        if(ListUtil.isEmptyList(result.getData())){
            searchGoodsAdapter.replaceData(new ArrayList<>());
            searchGoodsAdapter.setEmptyView(notDataView);
        }else{
            searchGoodsAdapter.replaceData(result.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<SearchGoodsBean>> result) {
        smartrefreshlayout.finishLoadMore(true);
        // Empty pages only finish the load-more, and the list stays as it was.
        if (!ListUtil.isEmptyList(result.getData())) {
            searchGoodsAdapter.addData(result.getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if(smartrefreshlayout != null){
            // Loading means a load-more failed, so its increment is undone to retry the same page
            // later.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    public static SearchGoodsFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews.
        EventBus.getDefault().unregister(this);
    }
}
