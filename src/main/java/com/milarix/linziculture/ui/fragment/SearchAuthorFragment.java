/*
 * Shows a paged list of author search results with pull-to-refresh and load-more, opens an
 * author's page on tap, and follows or unfollows authors. initViews reads the starting keyword,
 * registers with EventBus, wires the list and adapter, and refreshes at once if the keyword is
 * non-empty. onRefresh and onLoadMore ask the presenter for page index with 20 rows, and the
 * presenter answers through onRefreshDataSuccess, onLoadMoreDataSuccess or showError. A follow
 * change goes to the presenter, comes back in onGZSuccess as a posted MediaGZEvent, and reaches
 * the rows only through onMoonEvent. A SearchEvent swaps the keyword and reloads from page 1.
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
import com.milarix.linziculture.Event.MediaGZEvent;
import com.milarix.linziculture.Event.SearchEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.SearchAuthorBean;
import com.milarix.linziculture.contract.SearchAuthorView;
import com.milarix.linziculture.presenter.SearchAuthorPresenter;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.adapter.SearchAuthorAdapter;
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

public class SearchAuthorFragment extends BaseFragment<SearchAuthorPresenter> implements SearchAuthorView,OnRefreshLoadMoreListener {


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    /**
     * Shown as the adapter's empty view when a refresh returns no rows. Tapping it refreshes
     * again.
     */
    private View notDataView;
    private View errorView;

    /**
     * Number of the last page requested. Refresh resets it to 1, load-more increments it first,
     * and a failed load-more decrements it back. For example, a failure while loading page 3
     * returns it to 2, so the next load-more asks for 3 again.
     */
    private int index = 1;
    /**
     * Keyword sent with every page request. It comes from the "name" argument first and is then
     * replaced by each SearchEvent.
     */
    private String name = "";
    private SearchAuthorAdapter searchAuthorAdapter;
    @Override
    protected SearchAuthorPresenter createPresenter() {
        return new SearchAuthorPresenter(this);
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
        // Requires creation through newInstance, since getArguments() is null when no arguments
        // were set.
        name = getArguments().getString("name");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_search_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);  //设置线性布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置方向垂直
        rv_search_list.setLayoutManager(manager);
        searchAuthorAdapter = new SearchAuthorAdapter(mContext,R.layout.item_search_shops);
        rv_search_list.setAdapter(searchAuthorAdapter);
        // Inflated against the list's parent only for layout params, not attached, so the adapter
        // can place it itself as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_search_list.getParent(), false);
        // autoRefresh triggers onRefresh, so a tap reloads page 1 with the current keyword.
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
        searchAuthorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MediaHomeActivity.class);
                // position indexes the adapter's current data, so the id and name come from the
                // tapped row.
                intent.putExtra("id",searchAuthorAdapter.getData().get(position).getId());
                intent.putExtra("title",searchAuthorAdapter.getData().get(position).getName());
                mContext.startActivity(intent);
            }
        });
        searchAuthorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.but_go_shop:

                        // "2" is the follow value setGZById writes after a type "0" event. Rows
                        // already holding it send "2","1", and every other row sends "1","0".
                        if(!searchAuthorAdapter.getData().get(position).getFollow().equals("2")){
                            mPresenter.gz(searchAuthorAdapter.getData().get(position).getId(),"1","0");
                        }else{
                            mPresenter.gz(searchAuthorAdapter.getData().get(position).getId(),"2","1");
                        }
                        break;
                }
            }
        });
        // With an empty keyword nothing loads until a SearchEvent supplies one.
        if(!TextUtils.isEmpty(name)){
            smartrefreshlayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread because the handler touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event){
        if (event==null){
            return;
        }
        if (event instanceof SearchEvent) {
            name = ((SearchEvent) event).getMsg();
            // autoRefresh leads to onRefresh, which resets index to 1 for the new keyword.
            smartrefreshlayout.autoRefresh();
        }
        if (event instanceof MediaGZEvent) {
            String type = ((MediaGZEvent) event).getType();
            // Type "0" marks matching rows as "2" and type "1" marks them as "1". Any other type
            // changes nothing.
            if(type.equals("0")){
                //关注
                setGZById(((MediaGZEvent) event).getMsg(),"2");
            }else if(type.equals("1")){
                //取消关注
                setGZById(((MediaGZEvent) event).getMsg(),"1");
            }
        }
    }

    /**
     * Scans every row, so all rows carrying the id are updated, not just the first. Each change is
     * redrawn on its own with notifyItemChanged. An id with no match leaves the list untouched.
     */
    private void setGZById(String id,String status){
        for (int i = 0; i < searchAuthorAdapter.getData().size(); i++) {
            if(searchAuthorAdapter.getData().get(i).getId().equals(id)){
                searchAuthorAdapter.getData().get(i).setFollow(status);
                searchAuthorAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. After page 1 is shown, the first load-more asks for "2".
        index++;
        mPresenter.getLoadMoreData(""+index,"20",name);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(""+index,"20",name);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<SearchAuthorBean>> result) {
        // Finished before the data check, so the refresh indicator stops even when nothing came
        // back.
        smartrefreshlayout.finishRefresh(true);
        // An empty or missing result clears the previous rows, so old results never stay under a
        // new keyword.
        if(ListUtil.isEmptyList(result.getData())){
            searchAuthorAdapter.replaceData(new ArrayList<>());
            searchAuthorAdapter.setEmptyView(notDataView);
        }else{
            searchAuthorAdapter.replaceData(result.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<SearchAuthorBean>> result) {
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, but the load-more is still finished. Nothing here marks the
        // end of the data.
        if (!ListUtil.isEmptyList(result.getData())) {
            searchAuthorAdapter.addData(result.getData());
        }
    }

    @Override
    public void onGZSuccess(BaseModel<String> result, String action, String id) {
        // The row is not changed here. The posted event comes back to onMoonEvent, which updates
        // matching rows in this list the same way as in any other subscriber.
        EventBus.getDefault().post(new MediaGZEvent(action,id));
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // Skips view work once the bindings have been cleared.
        if(smartrefreshlayout != null){
            // The Loading state means the failed request was a load-more, so the page increment is
            // undone. A failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    public static SearchAuthorFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        SearchAuthorFragment fragment = new SearchAuthorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events from reaching a destroyed fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
