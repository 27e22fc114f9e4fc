/*
 * Shows a paged, pull-to-refresh list of NewMsgListBean messages and opens MsgDetailActivity for a
 * tapped one. initViews ends with autoRefresh, which runs onRefresh: index goes back to 1 and the
 * presenter is asked for 20 rows, which onRefreshDataSuccess uses to replace the list. Pulling up
 * runs onLoadMore for the next page, and onLoadMoreDataSuccess appends its rows. showError stops
 * both gestures. During a load-more it also lowers index again, so the failed page is requested on
 * the next try.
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
import com.milarix.linziculture.bean.NewMsgListBean;
import com.milarix.linziculture.contract.NewMsgListView;
import com.milarix.linziculture.presenter.NewMsgListPresenter;
import com.milarix.linziculture.ui.adapter.MyMsgAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity<NewMsgListPresenter> implements NewMsgListView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;

    /**
     * 1-based number of the last page requested, shared by onRefresh, onLoadMore and showError.
     */
    private int index = 1;
    private MyMsgAdapter myMsgAdapter;

    private View notDataView;
    private View errorView;

    @Override
    protected NewMsgListPresenter createPresenter() {
        return new NewMsgListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("消息");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        rv_msg.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msg.setLayoutManager(layoutManager);
        myMsgAdapter = new MyMsgAdapter(mContext, R.layout.item_my_msg);
        rv_msg.setAdapter(myMsgAdapter);

        // Shown only when a refresh returns no rows. Tapping it calls autoRefresh, which runs
        // onRefresh again.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_msg.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_msg.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        myMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyMsgActivity.this, MsgDetailActivity.class);
                // Only the row's id is passed to the detail screen.
                intent.putExtra("id", myMsgAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request, so after page 1 the call asks for "2".
        index++;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_msg;
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<NewMsgListBean>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // Old rows are cleared first, so the empty view never shows over stale data.
        if (ListUtil.isEmptyList(listBaseModel.getData())) {
            myMsgAdapter.replaceData(new ArrayList<>());
            myMsgAdapter.setEmptyView(notDataView);
        } else {
            myMsgAdapter.replaceData(listBaseModel.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<NewMsgListBean>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);

        // An empty load-more page is ignored, and index is not rolled back for it.
        if (!ListUtil.isEmptyList(listBaseModel.getData())) {
            myMsgAdapter.addData(listBaseModel.getData());
        }
    }


    @Override
    public void showError(String text) {
        super.showError(text);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // RefreshState.Loading means a load-more was running. For example, a failed request
            // for page 4 returns index to 3. A failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls run because the error does not say which request it came from.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
}
