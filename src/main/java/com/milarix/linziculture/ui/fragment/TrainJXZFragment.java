/*
 * Shows a paged list of training items, refreshed by a pull, by a tap on the empty view, or
 * whenever a TrainBMEvent is posted on EventBus. Refresh and load-more both ask the presenter for
 * 20 items with a fixed "1" as the third argument. The TrainListView callbacks then replace or
 * extend the list and close the spinner. index holds the page number, and showError steps it back
 * when a load-more fails. The EventBus registration made in initViews is released in onDestroy.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.TrainBMEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.TrainListBean;
import com.milarix.linziculture.contract.TrainListView;
import com.milarix.linziculture.presenter.TrainListPresenter;
import com.milarix.linziculture.ui.activity.TrainDetailActivity;
import com.milarix.linziculture.ui.adapter.TrainListAdapter;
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

public class TrainJXZFragment extends BaseFragment<TrainListPresenter> implements TrainListView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_train_list)
    RecyclerView rv_train_list;
    private TrainListAdapter trainListAdapter;
    private int index=1;
    private View notDataView,errorView;

    public static TrainJXZFragment newInstance(){
        return new TrainJXZFragment();
    }

    @Override
    protected TrainListPresenter createPresenter() {
        return new TrainListPresenter(this);
    }

    /**
     * Receives every posted BaseEvent on the main thread, so changing the layout here is allowed;
     * only a TrainBMEvent leads to a refresh, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof TrainBMEvent) {
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without that pair the bus would keep delivering
        // to, and holding, this fragment after it is gone.
        EventBus.getDefault().register(this);//注册EventBus
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_train_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_train_list.setLayoutManager(manager);
        trainListAdapter = new TrainListAdapter(mContext, R.layout.item_train_list);
        rv_train_list.setAdapter(trainListAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_train_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_train_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // i indexes the adapter's data, so the detail screen gets the id of the row that was
        // tapped.
        trainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(mContext,TrainDetailActivity.class);
                intent.putExtra("id",trainListAdapter.getData().get(i).getId());
                mContext.startActivity(intent);
            }
        });
        // The listener set above routes this to onRefresh, which loads page 1.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_train_list;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 shown, index becomes 3 and page 3 is requested; if that
        // fails, showError returns index to 2.
        index++;
        mPresenter.getLoadMoreData(index+"","20","1");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index=1;
        mPresenter.getRefreshData(index+"","20","1");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<TrainListBean>> model) {
        smartrefreshlayout.finishRefresh(true);
        // For an empty first page the data is cleared so the adapter can show notDataView, and
        // tapping that view starts another refresh.
        if (ListUtil.isEmptyList(model.getData())) {
            trainListAdapter.replaceData(new ArrayList<TrainListBean>());
            trainListAdapter.setEmptyView(notDataView);
        }else {
            trainListAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<TrainListBean>> model) {
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, and index keeps its advanced value.
        if (!ListUtil.isEmptyList(model.getData())) {
            trainListAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // The views are null once unbound, so an error that arrives late must skip the layout.
        if (smartrefreshlayout!=null){
            // The Loading state means a load-more was running; a failed refresh keeps index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops any further events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);//解绑EventBus
    }
}
