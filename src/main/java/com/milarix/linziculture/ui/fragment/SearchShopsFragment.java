/*
 * Shows a paged, pull-to-refresh list of shops that match a search name, and opens a shop's detail
 * screen when a row or its go-to-shop button is tapped. The name is read from the fragment
 * arguments at setup. A later SearchEvent on the EventBus replaces it and starts a fresh refresh.
 * Pull-down and pull-up send the page number, a page size of 20 and the name to the presenter. The
 * presenter answers through the success callbacks, which replace or append the adapter data, or
 * through showError, which stops both spinners.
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
import com.milarix.linziculture.bean.SearchShopsBean;
import com.milarix.linziculture.contract.SearchShopsView;
import com.milarix.linziculture.presenter.SearchShopsPresenter;
import com.milarix.linziculture.ui.activity.ShopDetailActivity;
import com.milarix.linziculture.ui.adapter.SearchShopsAdapter;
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
 * Serves both as the view the presenter reports to and as the listener for the refresh layout's
 * pull-down and pull-up gestures.
 */
public class SearchShopsFragment extends BaseFragment<SearchShopsPresenter> implements SearchShopsView,
        OnRefreshLoadMoreListener{

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    private SearchShopsAdapter searchShopsAdapter;
    /**
     * 1-based page number sent to the presenter: onRefresh resets it to 1, onLoadMore increments
     * it, and showError steps it back when a load more fails.
     */
    private int index = 1;
    /**
     * Set as the adapter's empty view when a refresh returns no shops; tapping it starts a new
     * refresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * Keyword sent with every page request; it is overwritten first by the arguments and then by
     * each SearchEvent.
     */
    private String name = "";


    /**
     * Stores the keyword under "name", the key initViews reads back; a null keyword makes
     * TextUtils.isEmpty skip the first automatic refresh.
     */
    public static SearchShopsFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        SearchShopsFragment fragment = new SearchShopsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchShopsPresenter createPresenter() {
        return new SearchShopsPresenter(this);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void initViews() {

        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        name = getArguments().getString("name");
        // Paired with the unregister call in onDestroy; from here on, onMoonEvent receives posted
        // events.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_search_list.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search_list.setLayoutManager(mManager);
        searchShopsAdapter = new SearchShopsAdapter(mContext, R.layout.item_search_shops);
        rv_search_list.setAdapter(searchShopsAdapter);
        // The RecyclerView's parent is passed only for layout params (attachToRoot false); the
        // adapter attaches the view later through setEmptyView.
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


        // The shop id is read from the adapter's current data at the tapped position, so it always
        // matches the row on screen.
        searchShopsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("shopId", searchShopsAdapter.getData().get(position).getId());
                mContext.startActivity(intent);

            }
        });
        searchShopsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the go-to-shop button has a handler, and it opens the same detail screen as
                // a row tap.
                switch (view.getId()) {
                    case R.id.but_go_shop:

                        Intent intent = new Intent(mContext, ShopDetailActivity.class);
                        intent.putExtra("shopId", searchShopsAdapter.getData().get(position).getId());
                        mContext.startActivity(intent);

                        break;

                }
            }
        });
        // With no keyword, no request is made and the list stays blank until a SearchEvent
        // supplies one.
        if (!TextUtils.isEmpty(name)){

            smartrefreshlayout.autoRefresh();
        }

    }


    /**
     * 搜索事件订阅器
     * <p>
     * threadMode = ThreadMode.MAIN  表明运行在主线程
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {

        if (event == null) return;
        // Other BaseEvent types are ignored; autoRefresh ends up in onRefresh, which resets index
        // to 1 and requests page 1 for the new keyword.
        if (event instanceof SearchEvent) {
            name=((SearchEvent) event).getMsg() ;
            smartrefreshlayout.autoRefresh();
        }

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advanced before the request: right after a refresh index is 1, so the first pull-up asks
        // for page "2" with 20 items.
        index++;
        mPresenter.getLoadMoreData("" + index, "20", name);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Going back to page 1 discards all loaded pages; onRefreshDataSuccess then replaces the
        // whole list.
        index = 1;
        mPresenter.getRefreshData("" + index, "20", name);
    }


    @Override
    public void onRefreshDataSuccess(BaseModel<List<SearchShopsBean>> data) {

        // Stopped before the data check so the spinner ends on both the empty and the non-empty
        // path.
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(data.getData())) {

            // The data is cleared first so results from an earlier keyword are gone before the
            // empty view shows.
            searchShopsAdapter.replaceData(new ArrayList<>());
            searchShopsAdapter.setEmptyView(notDataView);
            return;
        }
        searchShopsAdapter.replaceData(data.getData());

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<SearchShopsBean>> data) {

        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing and leaves the existing rows in place.
        if (!ListUtil.isEmptyList(data.getData())) {
            searchShopsAdapter.addData(data.getData());
        }


    }

    @Override
    public void showError(String errorMsg) {

        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Loading is the pull-up state, so only a failed load more rolls back the page: if
            // page 3 fails, index returns to 2 and the next pull-up asks for 3 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls are made because either gesture may be the one that failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * 注意要销毁事件总线订阅器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getChildInflateLayout() {

        // This layout must contain the smartrefreshlayout and rv_search_list ids that the view
        // binding looks up.
        return R.layout.fragment_search_list;
    }


    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }


}
