/*
 * Shows a paged, pull-to-refresh list of DynamicGZBean rows and keeps it in step with EventBus
 * events. Pulling down or up goes through onRefresh and onLoadMore to the presenter, and the
 * DynamicGZView callbacks then replace or append adapter data. index is the page counter that
 * onRefresh, onLoadMore and showError share. initViews must run first: it registers with EventBus,
 * builds the adapter the other methods use, and either starts a refresh or, when no uid is stored,
 * shows a login prompt with refresh turned off. onDestroy unregisters from EventBus.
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
import com.milarix.linziculture.Event.LoginEvent;
import com.milarix.linziculture.Event.MediaGZEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.DynamicGZBean;
import com.milarix.linziculture.contract.DynamicGZView;
import com.milarix.linziculture.presenter.DynamicGZPresenter;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.adapter.DynamicGZAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicGZFragment extends BaseFragment<DynamicGZPresenter> implements DynamicGZView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_dynamic_gz)
    RecyclerView rv_dynamic_gz;
    /**
     * Page number of the last request, starting at 1; onRefresh resets it, onLoadMore raises it
     * and showError lowers it after a failed load-more.
     */
    private int index = 1;
    private DynamicGZAdapter dynamicGZAdapter;
    /**
     * Empty view shown after a refresh returns no rows; tapping it refreshes again.
     */
    private View notDataView;
    private View errorView;
    /**
     * Only inflated when no uid is stored at startup; tapping it opens LoginActivity.
     */
    private View loginView;

    public static DynamicGZFragment newInstance() {
        return new DynamicGZFragment();
    }

    /**
     * Runs on the main thread because it changes adapter rows. Type "0" and "1" match rows by
     * media_id. "2" and "3" set is_zan to "2" or "1" and move zan up or down by one. "2", "3" and
     * "4" match by item id instead of media_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        // A login turns on both gestures that initViews may have turned off and loads the first
        // page; autoRefresh reaches onRefresh through the listener set in initViews.
        if (event instanceof LoginEvent) {
            smartrefreshlayout.setEnableRefresh(true);
            smartrefreshlayout.setEnableLoadMore(true);
            smartrefreshlayout.autoRefresh();
        } else if (event instanceof MediaGZEvent) {
            MediaGZEvent mediaGZEvent = (MediaGZEvent) event;
            String type = mediaGZEvent.getType();
            if (type.equals("0")) {
                setGZById(mediaGZEvent.getMsg(), true);
            } else if (type.equals("1")) {
                setGZById(mediaGZEvent.getMsg(), false);
            } else if (type.equals("2")) {
                setZanById(mediaGZEvent.getMsg(), "2");
            } else if (type.equals("3")) {
                setZanById(mediaGZEvent.getMsg(), "1");
            } else if (type.equals("4")) {
                setLookNumById(mediaGZEvent.getMsg(), mediaGZEvent.getLookNum());
            }
        }
    }

    /**
     * Unlike the id-based updates, this visits every row, because several rows can share one
     * media_id. With isGz true each match is marked and redrawn; with false each match is removed,
     * e.g. rows for media A, B, A leave only B.
     */
    private void setGZById(String id, boolean isGz) {
        for (int i = 0; i < dynamicGZAdapter.getData().size(); i++) {
            if (dynamicGZAdapter.getData().get(i).getMedia_id().equals(id)) {
                if (isGz) {
                    dynamicGZAdapter.getData().get(i).setGZ(isGz);
                    dynamicGZAdapter.notifyItemChanged(i);
                } else {
                    dynamicGZAdapter.remove(i);
                    // the next item has shifted into position i
                    i--;
                }
            }
        }
    }

    /**
     * Only the first row with this id changes. For example, zan "2" turns 5 into 6.
     */
    private void setZanById(String id, String zan) {
        for (int i = 0; i < dynamicGZAdapter.getData().size(); i++) {
            if (dynamicGZAdapter.getData().get(i).getId().equals(id)) {
                dynamicGZAdapter.getData().get(i).setIs_zan(zan);
                if (zan.equals("2")) {
                    dynamicGZAdapter.getData().get(i).setZan(dynamicGZAdapter.getData().get(i).getZan() + 1);
                } else {
                    dynamicGZAdapter.getData().get(i).setZan(dynamicGZAdapter.getData().get(i).getZan() - 1);
                }
                dynamicGZAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the view count on the first row whose id matches; later rows with the same id stay
     * unchanged.
     */
    private void setLookNumById(String id, String lookNum) {
        for (int i = 0; i < dynamicGZAdapter.getData().size(); i++) {
            if (dynamicGZAdapter.getData().get(i).getId().equals(id)) {
                dynamicGZAdapter.getData().get(i).setNumber(lookNum);
                dynamicGZAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_dynamic_gz;
    }

    @Override
    protected DynamicGZPresenter createPresenter() {
        return new DynamicGZPresenter(this);
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The listener must be set before the autoRefresh calls below and in onMoonEvent, since
        // autoRefresh reaches onRefresh only through it.
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_dynamic_gz.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic_gz.setLayoutManager(linearLayoutManager);
        dynamicGZAdapter = new DynamicGZAdapter(mContext, R.layout.item_dynamic);
        rv_dynamic_gz.setAdapter(dynamicGZAdapter);

        // Passing the parent with attach false gives the view its layout params without adding it
        // yet; the adapter shows it later as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_dynamic_gz.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_dynamic_gz.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        dynamicGZAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets both the row id and its media_id, with type "1".
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", dynamicGZAdapter.getData().get(position).getId());
                intent.putExtra("media_id", dynamicGZAdapter.getData().get(position).getMedia_id());
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });
        dynamicGZAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_dt_head:
                        Intent intent = new Intent(mContext, MediaHomeActivity.class);
                        intent.putExtra("id", dynamicGZAdapter.getData().get(position).getMedia_id());
                        intent.putExtra("title", dynamicGZAdapter.getData().get(position).getName());
                        mContext.startActivity(intent);
                        break;
                    // The follow button sends the row's media_id, while the like area sends the
                    // row's id, so the two kinds of update match rows by different keys.
                    case R.id.but_gz:
                        mPresenter.gz(dynamicGZAdapter.getData().get(position).getMedia_id(), "2");
                        break;
                    case R.id.ll_zan:
                        mPresenter.dz(dynamicGZAdapter.getData().get(position).getId(), "1");
                        break;
                }
            }
        });
        // An empty stored uid turns both gestures off, and the login prompt stays as the empty
        // view until a LoginEvent arrives.
        if (TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
            smartrefreshlayout.setEnableRefresh(false);
            smartrefreshlayout.setEnableLoadMore(false);
            loginView = LayoutInflater.from(mContext).inflate(R.layout.login_view, (ViewGroup) rv_dynamic_gz.getParent(), false);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
            dynamicGZAdapter.setEmptyView(loginView);
        } else {
            smartrefreshlayout.setEnableRefresh(true);
            smartrefreshlayout.setEnableLoadMore(true);
            // Loads page 1 right away through onRefresh.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page number goes up before the request. A failed load-more rolls it back in
        // showError.
        index++;
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, whatever page load-more had reached; each request
        // asks for 20 rows.
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<DynamicGZBean>> listBaseModel) {
        smartrefreshlayout.finishRefresh(true);
        // An empty result clears the old rows and swaps in notDataView, which also replaces any
        // login prompt.
        if (ListUtil.isEmptyList(listBaseModel.getData())) {
            dynamicGZAdapter.replaceData(new ArrayList<DynamicGZBean>());
            dynamicGZAdapter.setEmptyView(notDataView);
        } else {
            dynamicGZAdapter.replaceData(listBaseModel.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<DynamicGZBean>> listBaseModel) {
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds no rows, and index keeps its raised value.
        if (!ListUtil.isEmptyList(listBaseModel.getData())) {
            dynamicGZAdapter.addData(listBaseModel.getData());
        }
    }

    @Override
    public void onGZSuccess(BaseModel<String> resultBean, String id) {
        // Posts a type "1" event that this fragment's own onMoonEvent receives, so setGZById
        // removes every row for that media; other subscribers get the same event.
        EventBus.getDefault().post(new MediaGZEvent("1", id));
    }

    @Override
    public void onDZSuccess(BaseModel<String> resultBean, String id) {
        // Toggles the like on the first row with this id. is_zan "1" becomes "2" and zan goes up
        // one; any other value becomes "1" and zan goes down one, e.g. "1" and 5 become "2" and 6.
        for (int i = 0; i < dynamicGZAdapter.getData().size(); i++) {
            if (dynamicGZAdapter.getData().get(i).getId().equals(id)) {
                if (dynamicGZAdapter.getData().get(i).getIs_zan().equals("1")) {
                    dynamicGZAdapter.getData().get(i).setIs_zan("2");
                    dynamicGZAdapter.getData().get(i).setZan(dynamicGZAdapter.getData().get(i).getZan() + 1);
                } else {
                    dynamicGZAdapter.getData().get(i).setIs_zan("1");
                    dynamicGZAdapter.getData().get(i).setZan(dynamicGZAdapter.getData().get(i).getZan() - 1);
                }
                dynamicGZAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Loading is the load-more state, so only a failed load-more undoes the increment from
            // onLoadMore, e.g. a failed request for page 3 leaves index at 2 for the next try.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            // Both finish calls are made because the failed request could have been either kind;
            // this stops whichever spinner is showing.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
