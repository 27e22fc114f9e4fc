/*
 * Shows a paged, pull-to-refresh list of MyGZBean entries and lets the user open or remove each
 * one. initViews wires the SmartRefreshLayout to this activity and ends with autoRefresh, so the
 * first page arrives through onRefresh, which resets index to 1 and asks the presenter for 20
 * rows. onLoadMore asks for the next page. The presenter answers through the MyGZView callbacks:
 * refresh results replace the adapter data, load-more results are appended, and showError closes
 * whichever gesture is running. The but_qx_gz button calls gz with type "2", and onGZSuccess drops
 * the matching row locally without reloading the list.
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
import com.milarix.linziculture.bean.MyGZBean;
import com.milarix.linziculture.contract.MyGZView;
import com.milarix.linziculture.presenter.MyGZPresenter;
import com.milarix.linziculture.ui.adapter.MyGZAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyGzActivity extends BaseActivity<MyGZPresenter> implements MyGZView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_my_gz)
    RecyclerView rv_my_gz;

    /**
     * 1-based number of the last page requested. onRefresh resets it, onLoadMore raises it, and
     * showError lowers it again when a load-more fails.
     */
    private int index = 1;
    private MyGZAdapter myGZAdapter;

    private View notDataView;
    private View errorView;

    @Override
    protected MyGZPresenter createPresenter() {
        return new MyGZPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的关注");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        rv_my_gz.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_gz.setLayoutManager(layoutManager);
        myGZAdapter = new MyGZAdapter(mContext, R.layout.item_my_gz);
        rv_my_gz.setAdapter(myGZAdapter);

        // Inflated against the list's parent with attach set to false, so it gets that parent's
        // layout params but appears only once setEmptyView hands it to the adapter. Tapping it
        // starts a new refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_gz.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_gz.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        myGZAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_qx_gz:
                        // The position comes from the adapter, so it indexes getData() directly.
                        // The row stays visible until onGZSuccess reports the id back and removes
                        // it.
                        mPresenter.gz(myGZAdapter.getData().get(position).getId(), "2");
                        break;
                }

            }
        });

        myGZAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's id and name to MediaHomeActivity as the id and title
                // extras.
                Intent intent = new Intent(MyGzActivity.this, MediaHomeActivity.class);
                intent.putExtra("id", myGZAdapter.getData().get(position).getId());
                intent.putExtra("title", myGZAdapter.getData().get(position).getName());
                startActivity(intent);
            }
        });

        // Triggers onRefresh through the listener set above, which loads page 1 without a user
        // gesture.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request, so the call asks for the page after the last one loaded. A failed
        // load-more rolls it back in showError.
        index++;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1 with a page size of 20, and both values are sent as
        // strings.
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_gz;
    }


    @Override
    public void onRefreshDataSuccess(BaseModel<List<MyGZBean>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty or missing page clears the old rows before notDataView is shown, so stale items
        // never sit behind the empty view.
        if (ListUtil.isEmptyList(listBaseModel.getData())) {
            myGZAdapter.replaceData(new ArrayList<>());
            myGZAdapter.setEmptyView(notDataView);
        } else {
            myGZAdapter.replaceData(listBaseModel.getData());
        }

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<MyGZBean>> listBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);

        // An empty page adds nothing, but index keeps its raised value, so the next load-more asks
        // for the page after it.
        if (!ListUtil.isEmptyList(listBaseModel.getData())) {
            myGZAdapter.addData(listBaseModel.getData());
        }
    }

    @Override
    public void onGZSuccess(BaseModel<String> baseModel, String id) {
        // 从列表中移除已取消关注的条目
        for (int i = 0; i < myGZAdapter.getData().size(); i++) {
            // Linear scan by id. Only the first match is removed, and an id that is not in the
            // list leaves the list unchanged.
            if (myGZAdapter.getData().get(i).getId().equals(id)) {
                myGZAdapter.remove(i);
                break;
            }
        }
    }


    @Override
    public void showError(String text) {
        super.showError(text);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Loading is the load-more state, so only a failed load-more undoes the index++ from
            // onLoadMore. For example, if index is 3 after the failed call, it drops back to 2,
            // and the next pull asks for page 3 again. A failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls run because the error callback does not say which request failed,
            // so whichever gesture is running stops.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
}
