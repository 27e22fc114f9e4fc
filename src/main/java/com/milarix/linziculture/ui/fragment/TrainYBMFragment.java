/*
 * Pages the "signed up" training list through the inherited presenter, 20 items per page with type
 * "2". It keeps its own page counter so that refresh, load-more and error handling stay in step.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 培训活动的“已报名”页：与“进行中”页相同，请求的 type 为 "2"
 */
public class TrainYBMFragment extends TrainJXZFragment {
    private int index = 1;

    public static TrainYBMFragment newInstance() {
        return new TrainYBMFragment();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        mPresenter.getLoadMoreData(index + "", "20", "2");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20", "2");
    }

    @Override
    public void showError(String errorMsg) {
        if (smartrefreshlayout != null && smartrefreshlayout.getState() == RefreshState.Loading) {
            // A failed load-more rolls the counter back, so the next pull asks for the same page
            // again instead of skipping it. For example, if page 3 fails, index returns to 2 and
            // the next pull requests 3 again.
            index--;
        }
        super.showError(errorMsg);
    }
}
