/*
 * Shows a paged two-column grid of goods, lets the user tick some of them, and sends the ticked
 * ones back to whoever listens on EventBus. initViews wires the refresh layout, adapter, empty and
 * error views, and the tick and confirm handlers, then starts the first load. Pull and scroll
 * gestures reach onRefresh and onLoadMore, which ask the presenter for page index with 20 items.
 * The presenter answers through onRefreshDataSuccess, onLoadMoreDataSuccess or showError. The
 * fields index and num are shared between these callbacks and the click handlers.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.LiveSetGoodsEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.contract.LiveSetGoodsView;
import com.milarix.linziculture.presenter.LiveSetGoodsPresenter;
import com.milarix.linziculture.ui.adapter.LiveSetGoodsAdapter02;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the presenter's view and as the refresh layout's listener, so gestures and data
 * callbacks all land in this class.
 */
public class LiveSetGoodsActivity extends BaseActivity<LiveSetGoodsPresenter> implements LiveSetGoodsView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.but_qd)
    Button but_qd;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    private LiveSetGoodsAdapter02 liveSetGoodsAdapter;
    /**
     * Becomes the adapter's empty view when a refresh returns no rows; tapping it refreshes again.
     */
    private View notDataView;
    /**
     * Becomes the adapter's empty view after any error; tapping it refreshes again.
     */
    private View errorView;

    /**
     * 1-based page number. A refresh resets it to 1 and each load-more raises it by one; a failed
     * load-more lowers it again. Every request asks for 20 items per page.
     */
    private int index = 1;
    /**
     * Count of ticked items. It is recomputed when a checkbox is tapped and when a refresh replaces
     * the rows, and the confirm button relies on it.
     */
    private int num = 0;

    @Override
    protected LiveSetGoodsPresenter createPresenter() {
        return new LiveSetGoodsPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_live_set_goods;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("商品列表");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        rv_goods.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_goods.setLayoutManager(manager);
        liveSetGoodsAdapter = new LiveSetGoodsAdapter02(mContext, R.layout.item_live_set_goods02);
        rv_goods.setAdapter(liveSetGoodsAdapter);

        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params but appears only when the adapter shows it as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_goods.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });

        // Only taps on the checkbox child are handled; other child views fall through the switch
        // untouched.
        liveSetGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_sele:
                        // The loop only locates the tapped row: it flips that row's isClick and
                        // redraws just that one item.
                        for (int i = 0; i < liveSetGoodsAdapter.getData().size(); i++) {
                            if (i == position) {
                                if (liveSetGoodsAdapter.getData().get(i).isClick()) {
                                    liveSetGoodsAdapter.getData().get(i).setClick(false);
                                } else {
                                    liveSetGoodsAdapter.getData().get(i).setClick(true);
                                }
                                liveSetGoodsAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        // The count is rescanned over all rows rather than adjusted by one, so it
                        // stays true to the data. For example, ticking rows 0 and 3 and then
                        // unticking 0 shows 1.
                        num = getSeleNum();
                        tv_goods_num.setText("已选" + num + "个商品");
                        break;
                }
            }
        });

        but_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With num at 0 only a toast appears; with 2 ticked, the event carries a list of
                // those 2 beans and the screen closes.
                if(num>0){
                    EventBus.getDefault().post(new LiveSetGoodsEvent(getSeleList()));
                    finish();
                }else{
                    showToast("请选择商品");
                }
            }
        });

        // autoRefresh drives onRefresh, so the first load follows the same path as a
        // pull-to-refresh and starts at page 1.
        smartrefreshlayout.autoRefresh();
    }

    /**
     * Counts ticked rows across every loaded page, since the adapter data holds all rows added by
     * refresh and load-more.
     */
    private int getSeleNum() {
        int number = 0;
        for (LiveSetGoodsBean item : liveSetGoodsAdapter.getData()) {
            if (item.isClick()) {
                number++;
            }
        }
        return number;
    }

    /**
     * Builds a new list holding the same bean objects that are ticked in the adapter, in display
     * order.
     */
    private List<LiveSetGoodsBean> getSeleList() {
        List<LiveSetGoodsBean> mList = new ArrayList<>();
        for (LiveSetGoodsBean item : liveSetGoodsAdapter.getData()) {
            if (item.isClick()) {
                mList.add(item);
            }
        }
        return mList;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        index++;
        // After page 1, the first load-more asks for page "2" with size "20"; both values are
        // passed as strings.
        mPresenter.getLoadMoreData(index + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reset before the request so that the next load-more asks for page 2.
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<LiveSetGoodsBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // When a refresh returns nothing, the old rows are cleared as well and the no-data view
        // takes their place.
        if (ListUtil.isEmptyList(model.getData())) {
            liveSetGoodsAdapter.replaceData(new ArrayList<>());
            liveSetGoodsAdapter.setEmptyView(notDataView);
        } else {
            liveSetGoodsAdapter.replaceData(model.getData());
        }
        // The new rows come unticked, so the count starts again from them.
        num = getSeleNum();
        tv_goods_num.setText("已选" + num + "个商品");
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<LiveSetGoodsBean>> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, but the spinner is still stopped and index stays raised.
        if (!ListUtil.isEmptyList(model.getData())) {
            liveSetGoodsAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // Guards against the views having been unbound already. Both spinners are stopped because
        // either a refresh or a load-more may be running. A failed load-more rolls the page back, and
        // an empty list shows the error view, whose tap retries.
        if (smartrefreshlayout != null) {
            // Loading means a load-more was in flight. If page 3 fails, index drops back to 2, so
            // the next load-more asks for page 3 again.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            liveSetGoodsAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }
}
