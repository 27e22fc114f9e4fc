/*
 * Shows the comments for one good, whose id arrives in the "good_id" intent extra, in a vertical
 * list that loads 20 at a time. The activity is itself the refresh and load-more listener of its
 * layout. Both ask the presenter for a page, and the presenter answers through
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError, which replace the rows, append to
 * them, or roll the page back, and stop the animation. The autoRefresh at the end of initViews
 * loads the first page.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.GoodsCommentBean;
import com.milarix.linziculture.contract.GoodsCommentView;
import com.milarix.linziculture.presenter.GoodsCommentPresenter;
import com.milarix.linziculture.ui.adapter.GoodsCommentAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends BaseActivity<GoodsCommentPresenter> implements GoodsCommentView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    private GoodsCommentAdapter goodsCommentAdapter;
    private View notDataView;
    private View errorView;
    private int index = 1;
    /**
     * Replaced in initViews by the extra. When the intent has no "good_id", getStringExtra returns
     * null, and that null is what the presenter receives.
     */
    private String good_id = "";

    @Override
    protected GoodsCommentPresenter createPresenter() {
        return new GoodsCommentPresenter(this);
    }

    @Override
    protected void initViews() {
        good_id = getIntent().getStringExtra("good_id");
        mToolbar.setTitle("商品评论");

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        rv_comment.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(layoutManager);
        goodsCommentAdapter = new GoodsCommentAdapter(mContext, R.layout.item_goods_comment);
        rv_comment.setAdapter(goodsCommentAdapter);

        // Inflated against the list's parent to get layout params, but not attached. Tapping it
        // reloads page 1.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_comment.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_comment.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        // Kept last because it runs onRefresh, whose result is written into goodsCommentAdapter;
        // the listener and adapter have to be in place first.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request. A failed load-more rolls it back in showError.
        index++;
        mPresenter.getLoadMoreData("" + index, "20", good_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and its result replaces the rows.
        index = 1;
        mPresenter.getRefreshData("" + index, "20", good_id);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<List<GoodsCommentBean>> mData) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the rows, then shows notDataView.
        if (ListUtil.isEmptyList(mData.getData())) {
            goodsCommentAdapter.replaceData(new ArrayList<>());
            goodsCommentAdapter.setEmptyView(notDataView);
        } else {
            goodsCommentAdapter.replaceData(mData.getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<GoodsCommentBean>> mData) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, and index stays raised. For example, after an empty page
        // 4 the next pull asks for page 5.
        if (!ListUtil.isEmptyList(mData.getData())) {
            goodsCommentAdapter.addData(mData.getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Only a load-more in progress is rolled back, so a failed refresh leaves index at 1.
            // For example, if the pull for page 3 fails, index goes back to 2 and the next pull
            // retries page 3.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_comment;
    }
}
