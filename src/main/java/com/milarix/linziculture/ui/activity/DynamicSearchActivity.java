/*
 * Runs a keyword search and shows two result lists that page on their own: media accounts in the
 * horizontal smartrefreshlayout_h and articles in the vertical smartrefreshlayout, filled from the
 * media and media_article parts of the DynamicSearchBean response. The keyboard's search action
 * auto-refreshes both layouts. Their listeners reset the page counter and ask the presenter for
 * page 1 with the trimmed query, and the presenter answers through the DynamicSearchView
 * callbacks. Follow and like taps go to the presenter too; their success callbacks post
 * MediaGZEvents on the EventBus, and onMoonEvent uses those events, as well as ones posted
 * elsewhere, to update matching rows in place.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.MediaGZEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.DynamicSearchBean;
import com.milarix.linziculture.contract.DynamicSearchView;
import com.milarix.linziculture.presenter.DynamicSearchPresenter;
import com.milarix.linziculture.ui.adapter.DynamicSearchAdapter;
import com.milarix.linziculture.ui.adapter.DynamicSearchAdapter02;
import com.milarix.linziculture.ui.widget.ClearEditText;
import com.milarix.linziculture.utils.ListUtil;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicSearchActivity extends BaseActivity<DynamicSearchPresenter> implements DynamicSearchView {

    /**
     * The query is read from this field on every refresh and every load-more. If the text is
     * edited without searching again, the next load-more of either list asks for the new text.
     */
    @BindView(R.id.cet_content)
    ClearEditText cet_content;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_wz)
    RecyclerView rv_wz;

    /**
     * Not bound by ButterKnife but found with findViewById in initViews, so it is null before
     * initViews runs; showError checks for that.
     */
    private SmartRefreshHorizontal smartrefreshlayout_h;
    private RecyclerView rv_zz;

    /**
     * Rows of the horizontal media list are matched by their own id.
     */
    private DynamicSearchAdapter dynamicSearchAdapter;
    /**
     * Article rows carry their own id, used for likes and view counts, and a media_id for their
     * author, which follow changes match on.
     */
    private DynamicSearchAdapter02 dynamicSearchAdapter02;

    /**
     * Shown by the article list after a refresh returns no articles. Tapping it re-runs only the
     * article search.
     */
    private View notDataView;
    private View errorView;
    /**
     * Page numbers are 1-based. index pages the horizontal list and index1 the vertical one. Each
     * is reset to 1 on refresh, raised by one before each load-more and lowered again in showError
     * if that load-more fails.
     */
    private int index = 1;
    private int index1 = 1;

    @Override
    protected DynamicSearchPresenter createPresenter() {
        return new DynamicSearchPresenter(this);
    }

    /**
     * Runs on the main thread because it changes adapters. Events that are not MediaGZEvents, and
     * types other than "0" to "4", are ignored. "0" and "1" set the follow flag to "2" and "1" on
     * every row of that media. "2" and "3" mark the article as liked ("2") or not ("1") and move
     * its count. "4" replaces its view count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent baseEvent) {
        if (null == baseEvent) {
            return;
        }
        if (baseEvent instanceof MediaGZEvent) {
            MediaGZEvent mediaGZEvent = (MediaGZEvent) baseEvent;
            String mType = mediaGZEvent.getType();
            if (mType.equals("0")) {
                setGZById(mediaGZEvent.getMsg(), "2");
            } else if (mType.equals("1")) {
                setGZById(mediaGZEvent.getMsg(), "1");
            } else if (mType.equals("2")) {
                setZanById(mediaGZEvent.getMsg(), "2");
            } else if (mType.equals("3")) {
                setZanById(mediaGZEvent.getMsg(), "1");
            } else if (mType.equals("4")) {
                setLookNumById(mediaGZEvent.getMsg(), mediaGZEvent.getLookNum());
            }
        }
    }

    /**
     * Has no break, so every row of this media is updated in both lists, not just the first.
     */
    private void setGZById(String id, String gz) {
        for (int i = 0; i < dynamicSearchAdapter.getData().size(); i++) {
            if (dynamicSearchAdapter.getData().get(i).getId().equals(id)) {
                dynamicSearchAdapter.getData().get(i).setFollow(gz);
                dynamicSearchAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < dynamicSearchAdapter02.getData().size(); i++) {
            if (dynamicSearchAdapter02.getData().get(i).getMedia_id().equals(id)) {
                dynamicSearchAdapter02.getData().get(i).setFollow(gz);
                dynamicSearchAdapter02.notifyItemChanged(i);
            }
        }
    }

    /**
     * Stops at the first row whose id matches. "2" adds one to the like count and any other
     * value takes one off, e.g. 5 becomes 6 or 4.
     */
    private void setZanById(String id, String zan) {
        for (int i = 0; i < dynamicSearchAdapter02.getData().size(); i++) {
            if (dynamicSearchAdapter02.getData().get(i).getId().equals(id)) {
                dynamicSearchAdapter02.getData().get(i).setIs_zan(zan);
                if (zan.equals("2")) {
                    dynamicSearchAdapter02.getData().get(i).setZan(dynamicSearchAdapter02.getData().get(i).getZan() + 1);
                } else {
                    dynamicSearchAdapter02.getData().get(i).setZan(dynamicSearchAdapter02.getData().get(i).getZan() - 1);
                }
                dynamicSearchAdapter02.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Stores the view count string exactly as given, on the first article with this id only. The
     * media list is not touched.
     */
    private void setLookNumById(String id, String num) {
        for (int i = 0; i < dynamicSearchAdapter02.getData().size(); i++) {
            if (dynamicSearchAdapter02.getData().get(i).getId().equals(id)) {
                dynamicSearchAdapter02.getData().get(i).setNumber(num);
                dynamicSearchAdapter02.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        // Registering here, before any request can be made, means the follow and like events this
        // screen posts reach onMoonEvent.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("搜索动态");

        smartrefreshlayout_h = findViewById(R.id.smartrefreshlayout_h);
        rv_zz = findViewById(R.id.rv_zz);

        smartrefreshlayout_h.setRefreshHeader(new ClassicsHeader(this));
        smartrefreshlayout_h.setRefreshFooter(new RefreshFooterWrapper(new ClassicsFooter(this)), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        smartrefreshlayout_h.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, and showError lowers it again if
                // this load-more fails, so the next attempt asks for the same page. For example,
                // after page 1 a failed load-more goes from 2 back to 1.
                index++;
                mPresenter.getLoadMoreData("" + index, "20", cet_content.getText().toString().trim());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1. onRefreshDataSuccess replaces the rows rather than appending
                // to them.
                index = 1;
                mPresenter.getRefreshData("" + index, "20", cet_content.getText().toString().trim());
            }
        });

        rv_zz.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_zz.setLayoutManager(layoutManager);
        dynamicSearchAdapter = new DynamicSearchAdapter(mContext, R.layout.item_dynamic_tj);
        rv_zz.setAdapter(dynamicSearchAdapter);

        dynamicSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.but_gz) {
                    // Only a follow value of exactly "2" takes the second branch. Any other
                    // string, including an empty one, sends the "1", "0" request.
                    if (!dynamicSearchAdapter.getData().get(i).getFollow().equals("2")) {
                        mPresenter.gz(dynamicSearchAdapter.getData().get(i).getId(), "1", "0");
                    } else {
                        mPresenter.gz(dynamicSearchAdapter.getData().get(i).getId(), "2", "1");
                    }
                }
            }
        });

        dynamicSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, MediaHomeActivity.class);
                intent.putExtra("id", dynamicSearchAdapter.getData().get(i).getId());
                intent.putExtra("title", dynamicSearchAdapter.getData().get(i).getName());
                mContext.startActivity(intent);
            }
        });

        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same rollback scheme as index but on the article list's own counter, so the two
                // lists never share a page number.
                index1++;
                mPresenter.getLoadMoreData1("" + index1, "20", cet_content.getText().toString().trim());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index1 = 1;
                mPresenter.getRefreshData1("" + index1, "20", cet_content.getText().toString().trim());
            }
        });

        rv_wz.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_wz.setLayoutManager(layoutManager1);
        dynamicSearchAdapter02 = new DynamicSearchAdapter02(mContext, R.layout.item_dynamic);
        rv_wz.setAdapter(dynamicSearchAdapter02);

        dynamicSearchAdapter02.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.but_gz:
                        // The request is made with the article's media_id, not its id, so when the
                        // event comes back setGZById changes every article by that author.
                        if (!dynamicSearchAdapter02.getData().get(i).getFollow().equals("2")) {
                            mPresenter.gz(dynamicSearchAdapter02.getData().get(i).getMedia_id(), "1", "0");
                        } else {
                            mPresenter.gz(dynamicSearchAdapter02.getData().get(i).getMedia_id(), "2", "1");
                        }
                        break;
                    case R.id.iv_dt_head:
                        Intent intent = new Intent(mContext, MediaHomeActivity.class);
                        intent.putExtra("id", dynamicSearchAdapter02.getData().get(i).getMedia_id());
                        intent.putExtra("title", dynamicSearchAdapter02.getData().get(i).getName());
                        mContext.startActivity(intent);
                        break;
                    case R.id.ll_zan:
                        // Always sends "1". Whether the article ends up liked or unliked is
                        // decided in onDZSuccess from its current is_zan.
                        mPresenter.dz(dynamicSearchAdapter02.getData().get(i).getId(), "1");
                        break;
                }
            }
        });

        dynamicSearchAdapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", dynamicSearchAdapter02.getData().get(i).getId());
                intent.putExtra("media_id", dynamicSearchAdapter02.getData().get(i).getMedia_id());
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });

        // Inflated against rv_wz's parent to get layout params, but not attached. The adapter
        // shows it only once setEmptyView is called.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_wz.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the article layout's onRefresh, which searches again with whatever text is
                // in the field now.
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_wz.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        cet_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search key starts both refreshes, and returning true consumes it; other
                // actions return false and keep their default handling. initViews itself starts no
                // load, so both lists stay empty until a search or a pull.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(cet_content);
                    smartrefreshlayout_h.autoRefresh();
                    smartrefreshlayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<DynamicSearchBean> mData) {
        // An empty media list clears the rows. Unlike the article list, no empty view is set, so
        // the horizontal area just shows nothing.
        smartrefreshlayout_h.finishRefresh(true);
        if (ListUtil.isEmptyList(mData.getData().getMedia())) {
            dynamicSearchAdapter.replaceData(new ArrayList<>());
        } else {
            dynamicSearchAdapter.replaceData(mData.getData().getMedia());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<DynamicSearchBean> mData) {
        smartrefreshlayout_h.finishLoadMore(true);
        // An empty page appends nothing and still ends the load-more, and index is not lowered.
        // For example, if page 3 comes back empty, index stays 3 and the next pull asks for page
        // 4.
        if (!ListUtil.isEmptyList(mData.getData().getMedia())) {
            dynamicSearchAdapter.addData(mData.getData().getMedia());
        }
    }

    @Override
    public void onRefreshDataSuccess1(BaseModel<DynamicSearchBean> mData) {
        smartrefreshlayout.finishRefresh(true);
        // The empty view is set after the rows are cleared, so the list shows notDataView instead
        // of old results.
        if (ListUtil.isEmptyList(mData.getData().getMedia_article())) {
            dynamicSearchAdapter02.replaceData(new ArrayList<>());
            dynamicSearchAdapter02.setEmptyView(notDataView);
        } else {
            dynamicSearchAdapter02.replaceData(mData.getData().getMedia_article());
        }
    }

    @Override
    public void onLoadMoreDataSuccess1(BaseModel<DynamicSearchBean> mData) {
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(mData.getData().getMedia_article())) {
            dynamicSearchAdapter02.addData(mData.getData().getMedia_article());
        }
    }

    @Override
    public void onGZSuccess(BaseModel<String> baseModel, String action, String id) {
        // Wraps the action and id that the presenter passes back into a MediaGZEvent. This
        // activity receives the event in onMoonEvent like any other subscriber, so rows change
        // only after the request succeeds.
        EventBus.getDefault().post(new MediaGZEvent(action, id));
    }

    @Override
    public void onDZSuccess(BaseModel<String> baseModel, String id) {
        // Reads the article's is_zan before anything changes. "1" posts type "2" (now liked, count
        // +1); any other value posts "3" (now "1", count −1). For example, is_zan "1" with zan 5
        // becomes "2" with 6. If no row has the id, nothing is posted.
        for (int i = 0; i < dynamicSearchAdapter02.getData().size(); i++) {
            if (dynamicSearchAdapter02.getData().get(i).getId().equals(id)) {
                if (dynamicSearchAdapter02.getData().get(i).getIs_zan().equals("1")) {
                    EventBus.getDefault().post(new MediaGZEvent("2", id));
                } else {
                    EventBus.getDefault().post(new MediaGZEvent("3", id));
                }
                break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Once the activity is finishing, showError still runs super.showError but skips the
        // layout cleanup.
        if (isFinishing()) {
            return;
        }
        if (smartrefreshlayout != null) {
            // The error does not say which request failed, so each counter is rolled back only if
            // its own layout is in a load-more. A failed refresh leaves the counter at 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index1--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        if (smartrefreshlayout_h != null) {
            if (smartrefreshlayout_h.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout_h.finishRefresh(true);
            smartrefreshlayout_h.finishLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so no further events reach this activity's adapters.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_dynamic_search;
    }
}
