/*
 * Shows paged article search results for a search term. The first term comes from newInstance, and
 * each SearchEvent on the EventBus replaces it and reloads. Refresh and load-more ask the
 * presenter for a page number with 20 rows per page. The presenter answers through
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError, which close the spinner and fill or
 * extend the adapter. Tapping a result opens MediaDetailActivity with that article's id, media id
 * and type.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.milarix.linziculture.bean.SearchArticleBean;
import com.milarix.linziculture.contract.SearchArticleView;
import com.milarix.linziculture.presenter.SearchArticlePresenter;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.adapter.SearchArticleAdapter;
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

/**
 * 搜索文章列表
 */

public class SearchArticleFragment extends BaseFragment<SearchArticlePresenter> implements SearchArticleView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;

    private SearchArticleAdapter searchArticleAdapter;

    private View notDataView;
    private View errorView;

    /**
     * Page number: onRefresh resets it to 1, onLoadMore advances it before each request, and
     * showError steps it back when a load-more fails.
     */
    private int index = 1;

    /**
     * The search term, sent as the third argument of each page request and replaced by each
     * SearchEvent.
     */
    private String name = "";

    public static SearchArticleFragment newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("name", name);
        SearchArticleFragment fragment = new SearchArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchArticlePresenter createPresenter() {
        return new SearchArticlePresenter(this);
    }

    @Override
    protected void initViews() {
        // The fragment must come from newInstance so that getArguments is not null.
        name = getArguments().getString("name");
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_search_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_search_list.setLayoutManager(manager);
        searchArticleAdapter = new SearchArticleAdapter(mContext, R.layout.item_home_news);
        rv_search_list.setAdapter(searchArticleAdapter);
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
        searchArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", searchArticleAdapter.getData().get(position).getId());
                intent.putExtra("media_id", searchArticleAdapter.getData().get(position).getMedia_id());
                intent.putExtra("type", searchArticleAdapter.getData().get(position).getType());
                mContext.startActivity(intent);
            }
        });
        // An empty term skips the first load; the list stays empty until a SearchEvent supplies a
        // term or the user pulls to refresh.
        if (!TextUtils.isEmpty(name))
            smartrefreshlayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof SearchEvent) {
            // The event's message becomes the new term, and autoRefresh reloads from page 1 with
            // it.
            name = ((SearchEvent) event).getMsg();
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after the first page, index is 1; this asks for page 2 with size "20", matching
        // onRefresh.
        index++;
        mPresenter.getLoadMoreData(index + "", "20", name);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20", name);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<SearchArticleBean>> model) {
        // An empty result clears the previous search's rows before the empty view is shown, so old
        // results do not stay on screen.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(model.getData())) {
            searchArticleAdapter.replaceData(new ArrayList<SearchArticleBean>());
            searchArticleAdapter.setEmptyView(notDataView);
        } else {
            searchArticleAdapter.replaceData(model.getData());
        }

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<SearchArticleBean>> model) {
        // An empty page appends nothing and leaves index advanced.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(model.getData())) {
            searchArticleAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String msgError) {
        super.showError(msgError);
        activityIsHave();
        // The null check covers calls made while the views are unbound. The Loading state means a
        // load-more failed, so the page advanced in onLoadMore is undone. Both finish calls are
        // made because either kind of request may have failed.
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
    @Override
    public void onDestroy() {
        // Pairs with the register in initViews, so no SearchEvent reaches the destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
    public void onClick(View view) {
    }
}
