/*
 * Shows the user's collected items in pages of 20, with pull-to-refresh and load-more. Each row
 * can be removed from the collection or opened in MediaDetailActivity. The refresh layout's
 * callbacks request pages from the presenter, whose MyCollectionView callbacks fill or extend the
 * adapter, while showError closes the spinners and rolls back a failed page step. The page counter
 * index is the state these callbacks share. Removal asks the presenter first and drops the row
 * only in onSCSuccess.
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
import com.milarix.linziculture.bean.MyCollectionBean;
import com.milarix.linziculture.contract.MyCollectionView;
import com.milarix.linziculture.presenter.MyCollectionPresenter;
import com.milarix.linziculture.ui.adapter.MyCollentionAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_my_gz)
    RecyclerView rv_my_gz;

    /**
     * Page number of the latest request: reset to 1 on refresh, raised on load-more, and lowered
     * when a load-more fails.
     */
    private int index = 1;
    private View notDataView;
    private View errorView;
    private MyCollentionAdapter myCollentionAdapter;

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的收藏");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_my_gz.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_gz.setLayoutManager(linearLayoutManager);
        myCollentionAdapter = new MyCollentionAdapter(mContext, R.layout.item_my_collention);
        rv_my_gz.setAdapter(myCollentionAdapter);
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
        myCollentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_qx_sc child acts. It sends the row's id and type, with "2", to the
                // presenter, and the row stays visible until onSCSuccess reports that id.
                if(view.getId()==R.id.tv_qx_sc){
                    mPresenter.sc(myCollentionAdapter.getData().get(position).getId(),"2",myCollentionAdapter.getData().get(position).getType());
                }
            }
        });
        myCollentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" rows pass type "1" plus media_id. Every other type opens the same
                // screen with type set to "2" and no media_id.
                if(myCollentionAdapter.getData().get(position).getType().equals("1")){
                    Intent intent = new Intent(mContext, MediaDetailActivity.class);
                    intent.putExtra("id",myCollentionAdapter.getData().get(position).getId());
                    intent.putExtra("type","1");
                    intent.putExtra("media_id",myCollentionAdapter.getData().get(position).getMedia_id());
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, MediaDetailActivity.class);
                    intent.putExtra("id",myCollentionAdapter.getData().get(position).getId());
                    intent.putExtra("type","2");
                    mContext.startActivity(intent);
                }
            }
        });
        // The first load runs only after the listener and adapter are attached, so its results
        // land in this adapter.
        smartrefreshlayout.autoRefresh();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_gz;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so after page 2 the next call asks for page 3.
        index++;
        mPresenter.getLoadMoreData("" + index, "20");

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData("" + index, "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<MyCollectionBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A null or empty list clears the rows and shows notDataView. A non-empty list replaces
        // all rows, including those from earlier load-more pages.
        if (ListUtil.isEmptyList(model.getData())){
            myCollentionAdapter.replaceData(new ArrayList<MyCollectionBean>());
            myCollentionAdapter.setEmptyView(notDataView);
        }else{
            myCollentionAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<MyCollectionBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, yet index keeps its raised value.
        if (!ListUtil.isEmptyList(model.getData())){
            myCollentionAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String e) {
        super.showError(e);
        activityIsHave();
        if(smartrefreshlayout!=null) {
            // Loading is the load-more state, so only a failed load-more steps index back. If a
            // load-more fails with index at 4, index becomes 3 and the next load-more retries page
            // 4.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onSCSuccess(BaseModel<String> model, String id) {
        // The first row whose id equals the returned id is removed; if none matches, the list is
        // unchanged.
        for(int i=0;i<myCollentionAdapter.getData().size();i++){
            if(myCollentionAdapter.getData().get(i).getId().equals(id)){
                myCollentionAdapter.remove(i);
                break;
            }
        }
    }
}
