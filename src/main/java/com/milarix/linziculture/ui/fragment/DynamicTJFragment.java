/*
 * Shows a pull-to-refresh feed of articles, with a horizontal strip of recommended media accounts
 * as the list header, and keeps both lists in step with follow, like and view-count changes.
 * initViews builds the header and both adapters, then auto-refresh calls onRefresh, which asks the
 * presenter for page 1. Load-more asks for later pages of 20. The presenter answers through the
 * DynamicMainView callbacks, which replace or append data. Follow and like taps go to the
 * presenter and are shown locally in onGZSuccess and onDZSuccess, while MediaGZEvent posts from
 * other screens update the same rows through EventBus.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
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
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.DynamicMainBean;
import com.milarix.linziculture.contract.DynamicMainView;
import com.milarix.linziculture.presenter.DynamicMainPresenter;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.adapter.DynamicMainAdapter;
import com.milarix.linziculture.ui.adapter.DynamicMainTJAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicTJFragment extends BaseFragment<DynamicMainPresenter> implements DynamicMainView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_dynamic_tj)
    RecyclerView rv_dynamic_tj;
    /**
     * Horizontal list inside headerView. It is looked up in the inflated header rather than bound
     * by ButterKnife.
     */
    private RecyclerView rv_tj;
    /**
     * Holds the recommended media accounts shown in the header. Its rows are matched by getId.
     */
    private DynamicMainTJAdapter dynamicMainTJAdapter;
    /**
     * Holds the article feed. Each row carries both an article id (getId) and the owning media id
     * (getMedia_id), and the header sits ahead of these rows in the RecyclerView.
     */
    private DynamicMainAdapter dynamicMainAdapter;
    /**
     * Page number, starting at 1. onRefresh resets it to 1, and onLoadMore advances it before
     * requesting; a failed load-more rolls it back in showError.
     */
    private int index = 1;
    /**
     * Empty view for a successful refresh that returns no articles. Tapping it runs the refresh
     * again.
     */
    private View notDataView;
    /**
     * Empty view set by showError. Tapping it also runs the refresh again.
     */
    private View errorView;
    private View headerView;

    public static DynamicTJFragment newInstance() {
        return new DynamicTJFragment();
    }

    /**
     * Runs on the main thread so adapter notifications happen on the UI thread. Types "0" and "1"
     * set followed to true or false for a media id, "2" and "3" set like state "2" or "1" for an
     * article id, and "4" sets the view count. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (null == event) {
            return;
        }
        if (event instanceof MediaGZEvent) {
            MediaGZEvent gzEvent = (MediaGZEvent) event;
            String type = gzEvent.getType();
            if (type.equals("0")) {
                setGZById(gzEvent.getMsg(), true);
            } else if (type.equals("1")) {
                setGZById(gzEvent.getMsg(), false);
            }else if(type.equals("2")){
                setZanById(gzEvent.getMsg(),"2");
            }else if(type.equals("3")){
                setZanById(gzEvent.getMsg(),"1");
            }else if(type.equals("4")){
                  setLookNumById(gzEvent.getMsg(),gzEvent.getLookNum());
            }
        }
    }

    /**
     * Follow state belongs to a media account, so the header loop stops at its first match. The
     * feed loop has no break because several articles can share one media id, and each of them is
     * updated.
     */
    private void setGZById(String id, boolean isGZ) {
        for (int i = 0; i < dynamicMainTJAdapter.getData().size(); i++) {
            if (dynamicMainTJAdapter.getData().get(i).getId().equals(id)) {
                dynamicMainTJAdapter.getData().get(i).setGZ(isGZ);
                dynamicMainTJAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < dynamicMainAdapter.getData().size(); i++) {
            if (dynamicMainAdapter.getData().get(i).getMedia_id().equals(id)) {
                dynamicMainAdapter.getData().get(i).setGZ(isGZ);
                // the list has a header view, so adapter positions are shifted by one
                dynamicMainAdapter.notifyItemChanged(i+1);
            }
        }
    }
    /**
     * isZan "2" marks liked and adds one to the count, any other value subtracts one. Only the
     * first article whose id matches is changed.
     */
    private void setZanById(String id,String isZan){
        for (int i = 0; i < dynamicMainAdapter.getData().size(); i++) {
            if (dynamicMainAdapter.getData().get(i).getId().equals(id)) {
                dynamicMainAdapter.getData().get(i).setIs_zan(isZan);
                if(isZan.equals("2")){
                    dynamicMainAdapter.getData().get(i).setZan(dynamicMainAdapter.getData().get(i).getZan()+1);
                }else{
                    dynamicMainAdapter.getData().get(i).setZan(dynamicMainAdapter.getData().get(i).getZan()-1);
                }
                dynamicMainAdapter.notifyItemChanged(i+1);
                break;
            }
        }
    }
    /**
     * Stores the view count string as received and redraws the first matching article, shifted by
     * one for the header.
     */
    private void setLookNumById(String id,String number){
        for (int i = 0; i < dynamicMainAdapter.getData().size(); i++) {
            if (dynamicMainAdapter.getData().get(i).getId().equals(id)) {
                dynamicMainAdapter.getData().get(i).setNumber(number);
                dynamicMainAdapter.notifyItemChanged(i+1);
                break;
            }
        }
    }
    @Override
    protected DynamicMainPresenter createPresenter() {
        return new DynamicMainPresenter(this);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // Inflated against the list's parent so it gets layout params, but not attached, because
        // addHeaderView below attaches it to the adapter.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.head_dynamic_tj, (ViewGroup) rv_dynamic_tj.getParent(), false);
        rv_tj = headerView.findViewById(R.id.rv_tj);
        rv_tj.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tj.setLayoutManager(manager);
        dynamicMainTJAdapter = new DynamicMainTJAdapter(mContext, R.layout.item_dynamic_tj);
        rv_tj.setAdapter(dynamicMainTJAdapter);
        // Header rows: the avatar opens the account's home page. The follow button needs a
        // logged-in user (a non-empty uid preference) and otherwise opens login.
        dynamicMainTJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_gz_head:
                        Intent intent = new Intent(mContext, MediaHomeActivity.class);
                        intent.putExtra("id", dynamicMainTJAdapter.getData().get(position).getId());
                        intent.putExtra("title", dynamicMainTJAdapter.getData().get(position).getName());
                        mContext.startActivity(intent);
                        break;
                    case R.id.but_gz:
                           if(!TextUtils.isEmpty(PreferenceHelper.getString("uid",""))){
                               if(!dynamicMainTJAdapter.getData().get(position).isGZ()){
                                   // Sends "1" when not yet followed and "2" when already
                                   // followed. The last argument is "0" here and "1" in the feed's
                                   // handler.
                                   mPresenter.gz(dynamicMainTJAdapter.getData().get(position).getId(),"1","0");
                               }else{
                                   mPresenter.gz(dynamicMainTJAdapter.getData().get(position).getId(),"2","0");
                               }
                           }else{
                               startActivity(new Intent(mContext, LoginActivity.class));
                           }
                        break;
                }
            }
        });
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_dynamic_tj.setHasFixedSize(true);
        LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(mContext);
        dynamicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic_tj.setLayoutManager(dynamicLayoutManager);
        dynamicMainAdapter = new DynamicMainAdapter(mContext, R.layout.item_dynamic);
        // With the header added, the feed's data index i sits at adapter position i+1, which every
        // notifyItemChanged on this adapter relies on.
        dynamicMainAdapter.addHeaderView(headerView);
        rv_dynamic_tj.setAdapter(dynamicMainAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_dynamic_tj.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_dynamic_tj.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // Opens the article detail with both the article id and its media id, plus a fixed type of
        // "1".
        dynamicMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", dynamicMainAdapter.getData().get(position).getId());
                intent.putExtra("media_id",dynamicMainAdapter.getData().get(position).getMedia_id());
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });

        dynamicMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_dt_head:
                        Intent intent = new Intent(mContext, MediaHomeActivity.class);
                        intent.putExtra("id", dynamicMainAdapter.getData().get(position).getMedia_id());
                        intent.putExtra("title", dynamicMainAdapter.getData().get(position).getName());
                        mContext.startActivity(intent);
                        break;
                    case R.id.but_gz:
                        if(!TextUtils.isEmpty(PreferenceHelper.getString("uid",""))){
                            if(!dynamicMainAdapter.getData().get(position).isGZ()){
                                mPresenter.gz(dynamicMainAdapter.getData().get(position).getMedia_id(),"1","1");
                            }else{
                                mPresenter.gz(dynamicMainAdapter.getData().get(position).getMedia_id(),"2","1");
                            }
                        }else{
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    // Liking also needs a logged-in user. The presenter call carries the article
                    // id, and onDZSuccess flips the state once the request succeeds.
                    case R.id.ll_zan:
                        if(!TextUtils.isEmpty(PreferenceHelper.getString("uid",""))){
                            mPresenter.dz(dynamicMainAdapter.getData().get(position).getId(),"1");
                        }else{
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;

                }
            }
        });

        // Triggers onRefresh, which loads page 1. It comes last so both adapters and all views
        // exist before any data can arrive.
        smartrefreshlayout.autoRefresh();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_dynamic_tj;
    }


    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so the call asks for the next page; for example, after the
        // first page, index goes from 1 to 2.
        index++;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<DynamicMainBean> model) {
        smartrefreshlayout.finishRefresh(true);
        // An empty media list keeps the recommendations already shown instead of clearing the
        // header.
        if (!ListUtil.isEmptyList(model.getData().getMedia_list())) {
            dynamicMainTJAdapter.replaceData(model.getData().getMedia_list());
        }
        // An empty article list clears the feed and shows notDataView, which replaces any
        // errorView set earlier.
        if (ListUtil.isEmptyList(model.getData().getArticle_list())) {
            dynamicMainAdapter.replaceData(new ArrayList<>());
            dynamicMainAdapter.setEmptyView(notDataView);
        } else {
            dynamicMainAdapter.replaceData(model.getData().getArticle_list());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<DynamicMainBean> model) {
        // An empty page appends nothing and the layout is not marked as out of data, so a later
        // pull increments index and asks again.
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(model.getData().getArticle_list())) {
            dynamicMainAdapter.addData(model.getData().getArticle_list());
        }
    }

    @Override
    public void onGZSuccess(BaseModel<String> model, String action, String id) {
        for (int i = 0; i < dynamicMainTJAdapter.getData().size(); i++) {
            if (dynamicMainTJAdapter.getData().get(i).getId().equals(id)) {
                if(dynamicMainTJAdapter.getData().get(i).isGZ()){
                    dynamicMainTJAdapter.getData().get(i).setGZ(false);
                }else{
                    dynamicMainTJAdapter.getData().get(i).setGZ(true);
                }
                dynamicMainTJAdapter.notifyItemChanged(i);
                break;
            }
        }
        for (int i = 0; i < dynamicMainAdapter.getData().size(); i++) {
            if (dynamicMainAdapter.getData().get(i).getMedia_id().equals(id)) {
                if(dynamicMainAdapter.getData().get(i).isGZ()){
                    dynamicMainAdapter.getData().get(i).setGZ(false);
                }else{
                    dynamicMainAdapter.getData().get(i).setGZ(true);
                }
                dynamicMainAdapter.notifyItemChanged(i+1);
            }
        }
    }

    @Override
    public void onDZSuccess(BaseModel<String> model,String id) {
        for (int i = 0; i < dynamicMainAdapter.getData().size(); i++) {
            if (dynamicMainAdapter.getData().get(i).getId().equals(id)) {
                if(dynamicMainAdapter.getData().get(i).getIs_zan().equals("1")){
                    dynamicMainAdapter.getData().get(i).setIs_zan("2");
                    dynamicMainAdapter.getData().get(i).setZan(dynamicMainAdapter.getData().get(i).getZan()+1);
                }else{
                    dynamicMainAdapter.getData().get(i).setIs_zan("1");
                    dynamicMainAdapter.getData().get(i).setZan(dynamicMainAdapter.getData().get(i).getZan()-1);
                }
                dynamicMainAdapter.notifyItemChanged(i+1);
                break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The bound views are set to null on unbind, so this guard skips the list updates in that
        // case.
        if (null != smartrefreshlayout) {
            // Loading is the load-more state, so only a failed next-page request undoes the
            // increment from onLoadMore. A failed refresh leaves index at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // The adapter shows its empty view only while the feed has no rows, so a failure after
            // content has loaded leaves the list visible.
            dynamicMainAdapter.setEmptyView(errorView);
            // Both finish calls run because the failed request is not tracked, and whichever
            // indicator is active gets stopped.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
