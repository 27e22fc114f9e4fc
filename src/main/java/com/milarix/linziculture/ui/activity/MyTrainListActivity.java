/*
 * Shows the user's training list in a pull-to-refresh RecyclerView that loads 20 items per page.
 * Both refresh and load-more go through the presenter; its success callbacks either replace the
 * adapter's rows (refresh) or append to them (load-more). The page counter `index` is shared by
 * onRefresh, onLoadMore and showError, so a failed load-more can step it back. Tapping the empty
 * or error view starts a refresh, and tapping a row opens TrainDetailActivity with that row's
 * train id.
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
import com.milarix.linziculture.bean.MyTrainListBean;
import com.milarix.linziculture.contract.MyTrainListView;
import com.milarix.linziculture.presenter.MyTrainListPresenter;
import com.milarix.linziculture.ui.adapter.MyTrainListAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyTrainListActivity extends BaseActivity<MyTrainListPresenter> implements MyTrainListView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_train_list)
    RecyclerView rv_train_list;
    private MyTrainListAdapter trainListAdapter;
    /**
     * Shown as the adapter's empty view when a refresh returns no rows; tapping it starts a new
     * refresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * The 1-based page number last requested. Refresh resets it to 1 and each load-more raises it
     * by one before the request goes out; a failed load-more lowers it again in showError.
     */
    private int index=1;
    @Override
    protected MyTrainListPresenter createPresenter() {
        return new MyTrainListPresenter(this);
    }
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_train;
    }
    @Override
    protected void initViews() {
        mToolbar.setTitle("我的培训");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_train_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_train_list.setLayoutManager(manager);
        trainListAdapter = new MyTrainListAdapter(mContext, R.layout.item_train_list);
        rv_train_list.setAdapter(trainListAdapter);

        // The RecyclerView's parent is passed only to supply layout params; attachToRoot is false
        // because the adapter, not the parent, holds the view once it is set as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup)
                rv_train_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup)
                rv_train_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        trainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TrainDetailActivity.class);
                // The position indexes the adapter's own data list, so the id always matches the
                // row that was tapped.
                intent.putExtra("id", trainListAdapter.getData().get(position).getTrain_id());
                mContext.startActivity(intent);
            }
        });
        // The first load also runs through onRefresh, so it requests page 1 with the same code
        // path as a pull-down.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page number goes up before the request is sent. After a refresh (index 1), the first
        // load-more asks for page "2".
        index=index+1;
        mPresenter.getLoadMoreData(index+"","20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        index=1;
        // Page and page size are sent as strings. The size is always "20", in step with
        // onLoadMore.
        mPresenter.getRefreshData(index+"","20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<MyTrainListBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears any rows left from before and shows notDataView; otherwise
        // the new rows replace the old ones wholesale.
        if (ListUtil.isEmptyList(model.getData())) {
            trainListAdapter.replaceData(new ArrayList<MyTrainListBean>());
            trainListAdapter.setEmptyView(notDataView);
        } else {
            trainListAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<MyTrainListBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty or missing page adds nothing, and the rows already shown stay as they are.
        if (!ListUtil.isEmptyList(model.getData())) {
            trainListAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // Guards against the error arriving after the bound views were cleared.
        if (smartrefreshlayout != null) {
            // A Loading state means the failed request was a load-more, so the page number it
            // raised is taken back. If page 3 fails, index drops to 2 and the next load-more asks
            // for 3 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls run because the error does not say which request failed; whichever
            // indicator is active stops.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
}
