/*
 * Shows live broadcasts in a two-column grid with pull-to-refresh and paged load-more, requesting
 * 20 items per page. The refresh and load-more callbacks ask the presenter for data. Its results
 * come back through onRefreshDataSuccess, onLoadMoreDataSuccess or showError, which also end the
 * refresh layout's spinner. The page counter is the shared state between these steps. Tapping an
 * item opens the player when a uid is stored, and the login screen otherwise.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.LiveListBean;
import com.milarix.linziculture.contract.LiveListView;
import com.milarix.linziculture.presenter.LiveListPresenter;
import com.milarix.linziculture.ui.adapter.LiveListAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity<LiveListPresenter> implements LiveListView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    /**
     * Holds the last page requested. Refresh resets it to 1, each load-more increments it before
     * sending the request, and a failed load-more decrements it.
     */
    private int index = 1;
    private LiveListAdapter liveListAdapter;
    /**
     * Shown when a refresh returns no items. Its tap listener starts a new refresh.
     */
    private View notDataView;
    /**
     * Set as the adapter's empty view on any error. Tapping it also starts a new refresh.
     */
    private View errorView;

    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("直播");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_live.setHasFixedSize(true);
        // Two items per row; the span count applies to every item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_live.setLayoutManager(gridLayoutManager);
        liveListAdapter = new LiveListAdapter(mContext, R.layout.item_live);
        rv_live.setAdapter(liveListAdapter);

        // Inflated against the list's parent for correct layout params but not attached, because
        // the adapter adds it itself as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_live.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新获取数据
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_live.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新获取数据
                smartrefreshlayout.autoRefresh();
            }
        });

        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty or absent stored uid counts as signed out, so the tap goes to login
                // instead of the player.
                if(TextUtils.isEmpty(PreferenceHelper.getString("uid",""))){
                    startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    Intent intent = new Intent(mContext, LivePlayActivity.class);
                    // The position indexes the adapter's current data, which holds refreshed and
                    // appended pages in order.
                    intent.putExtra("broadcast_id", liveListAdapter.getData().get(position).getBroadcast_id());
                    intent.putExtra("playUrl", liveListAdapter.getData().get(position).getPlay());
                    mContext.startActivity(intent);
                }
            }
        });

        // Starts the first load on opening; the layout calls onRefresh, which requests page 1.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the request is sent. For example, after page 1, load-more
        // requests page 2 with size 20. If the request fails, showError steps the counter back.
        index++;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        // Page and size are sent as strings.
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<LiveListBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty page clears any old items and shows the no-data view instead of leaving stale
        // results.
        if (ListUtil.isEmptyList(model.getData())) {
            liveListAdapter.replaceData(new ArrayList<LiveListBean>());
            liveListAdapter.setEmptyView(notDataView);
        } else {
            liveListAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<LiveListBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing. The counter stays advanced, so the next load-more
        // requests the page after it.
        if (!ListUtil.isEmptyList(model.getData())) {
            liveListAdapter.addData(model.getData());
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        activityIsHave();
        // The view may already be unbound; both are finished because the error does not say which
        // request failed. A failed load-more rolls the page counter back, so the same page is asked
        // again, and an empty list shows the error view, whose tap retries.
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            liveListAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }


}
