/*
 * Shows the page for the id passed in the intent: a header with a picture, name, fan count, follow
 * button and item total, above a pull-to-refresh list that loads in pages of 20. initViews builds
 * the header and the adapter, registers with EventBus and starts an automatic refresh.
 * SmartRefreshLayout then calls onRefresh or onLoadMore, which ask MediaHomePresenter for page
 * index, and the presenter answers through onRefreshDataSuccess, onLoadMoreDataSuccess or
 * showError. Follow and like taps also go through the presenter, but their success callbacks only
 * post a MediaGZEvent. The screen changes when onMoonEvent receives that event, so any
 * MediaGZEvent on the bus, whatever its sender, updates this screen the same way.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.linziculture.Event.MediaGZEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.MediaHomeBean;
import com.milarix.linziculture.contract.MediaHomeView;
import com.milarix.linziculture.presenter.MediaHomePresenter;
import com.milarix.linziculture.ui.adapter.MediaHomeAdapter;
import com.milarix.linziculture.utils.GlideUtil;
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

public class MediaHomeActivity extends BaseActivity<MediaHomePresenter> implements MediaHomeView, OnRefreshLoadMoreListener {


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_dt)
    RecyclerView rv_dt;


    /**
     * Set as the adapter's empty view when a refresh returns no items. Tapping it starts a new
     * refresh.
     */
    private View notDataView;
    /**
     * Set as the adapter's empty view after any presenter error. Tapping it also starts a refresh.
     */
    private View errorView;
    /**
     * Page number starting at 1. A refresh resets it, and each load-more raises it before
     * requesting; a failed load-more lowers it again in showError.
     */
    private int index = 1;

    /**
     * Added to the adapter as a header at adapter position 0, so data item i sits at adapter
     * position i + 1.
     */
    private View headerView;

    private ImageView iv_head;
    private TextView tv_title;

    private TextView tv_fan;

    private TextView tv_dt_num;
    private Button but_gz;
    /**
     * Read from the intent extra "id". It is sent with every page and follow request and compared
     * with the event message for types "0" and "1".
     */
    private String id = "";
    private String title = "";
    private MediaHomeAdapter mediaHomeAdapter;

    /**
     * Set by the latest refresh that carried info. It is null until then, so the follow button and
     * follow events do nothing before the first successful load.
     */
    private MediaHomeBean.InfoBean infoBean;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_media_home;
    }

    @Override
    protected void initViews() {

        // Registered here and unregistered in onDestroy, so onMoonEvent can run for the whole life
        // of the screen, even before the first load finishes.
        EventBus.getDefault().register(this);

        id = this.getIntent().getStringExtra("id");
        title = this.getIntent().getStringExtra("title");
        mToolbar.setTitle(title);

        // Inflated against the list's parent without attaching it, so its layout params resolve,
        // but it appears only once the adapter takes it as a header.
        headerView = getLayoutInflater().inflate(R.layout.head_media_home, (ViewGroup) rv_dt.getParent(), false);

        iv_head = headerView.findViewById(R.id.iv_head);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_fan = headerView.findViewById(R.id.tv_fan);
        tv_dt_num = headerView.findViewById(R.id.tv_dt_num);
        but_gz = headerView.findViewById(R.id.but_gz);


        but_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (infoBean == null) {

                    return;
                }

                // An empty stored uid opens the login screen instead of calling the presenter.
                // Otherwise the current follow value from infoBean goes with the request.
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    mPresenter.gz(id, infoBean.getFollow());
                } else {

                    startActivity(new Intent(MediaHomeActivity.this, LoginActivity.class));
                }

            }
        });


        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        rv_dt.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dt.setLayoutManager(manager);

        // The adapter's getData list holds only the items, not the header, which is why positions
        // are shifted when items are refreshed.
        mediaHomeAdapter = new MediaHomeAdapter(mContext, R.layout.item_media_home);
        mediaHomeAdapter.addHeaderView(headerView);

        rv_dt.setAdapter(mediaHomeAdapter);

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_dt.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_dt.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        mediaHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // BaseQuickAdapter passes a position that already excludes the header, so
                // getData().get(position) needs no offset. The like request always sends "1", and
                // the item's like state is read later in onDZSuccess.
                if (view.getId() == R.id.ll_zan) {


                    if (!PreferenceHelper.getString("uid", "").equals("")) {
                        mPresenter.dz(mediaHomeAdapter.getData().get(position).getId(), "1");
                    } else {

                        startActivity(new Intent(MediaHomeActivity.this, LoginActivity.class));
                    }
                }

            }
        });

        mediaHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped item, passing this page's id as media_id
                // and the fixed type "1".
                Intent intent = new Intent(mContext, MediaDetailActivity.class);
                intent.putExtra("id", mediaHomeAdapter.getData().get(position).getId());
                intent.putExtra("media_id", id);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });

        // Goes through the layout, so onRefresh runs and loads page 1 while the refresh animation
        // shows.
        smartrefreshlayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a refresh index is 1, so the first load-more asks for page "2" with page
        // size "20".
        index = index + 1;
        mPresenter.getLoadMoreData("" + index, "20", id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, discarding any load-more progress.
        index = 1;
        mPresenter.getRefreshData("" + index, "20", id);
    }

    @Override
    protected MediaHomePresenter createPresenter() {
        return new MediaHomePresenter(this);
    }


    @Override
    public void onRefreshDataSuccess(BaseModel<MediaHomeBean> bean) {
        // A reply without info keeps the old infoBean, as the header keeps whatever it showed before.
        if (bean.getData().getInfo() != null) {
            infoBean = bean.getData().getInfo();
            GlideUtil.loadBorderRadiusImg(this, bean.getData().getInfo().getImg(), iv_head);

            tv_title.setText(bean.getData().getInfo().getName());

            tv_fan.setText("粉丝：" + bean.getData().getInfo().getCount());

            // Follow value "2" gets the followed style and text, and any other value gets the
            // unfollowed style. Events "0" and "1" in onMoonEvent apply these same two styles.
            if (bean.getData().getInfo().getFollow().equals("2")) {

                but_gz.setBackgroundResource(R.drawable.bg_gz_but_02);
                but_gz.setTextColor(getResources().getColor(R.color.intefral_type01));
                but_gz.setText("已关注");
            } else {

                but_gz.setBackgroundResource(R.drawable.bg_gz_but);
                but_gz.setTextColor(getResources().getColor(R.color.white));
                but_gz.setText("关注");
            }


            tv_dt_num.setText("共" + bean.getData().getInfo().getD_count() + "篇动态");
        }

        // The refresh is finished before the list changes. When ListUtil reports the article list
        // empty, the old items are cleared so none remain under notDataView.
        smartrefreshlayout.finishRefresh(true);


        if (ListUtil.isEmptyList(bean.getData().getArticle())) {
            mediaHomeAdapter.replaceData(new ArrayList<>());
            mediaHomeAdapter.setEmptyView(notDataView);
        } else {
            mediaHomeAdapter.replaceData(bean.getData().getArticle());
        }


    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MediaHomeBean> bean) {

        // An empty page adds nothing, but load-more still finishes as successful and index is not
        // lowered, so a later pull asks for the next page number.
        smartrefreshlayout.finishLoadMore(true);

        if (!ListUtil.isEmptyList(bean.getData().getArticle())) {
            mediaHomeAdapter.addData(bean.getData().getArticle());
        }

    }

    @Override
    public void onGZSuccess(BaseModel<String> bean, String id) {

        // infoBean still holds the state from before the request. Example: follow "1" posts event
        // "0", which onMoonEvent turns into follow "2"; any other value posts event "1", which
        // sets follow back to "1".
        if (infoBean.getFollow().equals("1")) {

            EventBus.getDefault().post(new MediaGZEvent("0", id));


        } else {

            EventBus.getDefault().post(new MediaGZEvent("1", id));
        }

    }

    @Override
    public void onDZSuccess(BaseModel<String> bean, String id) {

        // Example: the first item with this id, with is_zan "1" and zan 5, posts event "2", which
        // setZanById turns into is_zan "2" and zan 6. Any other is_zan posts event "3" and a
        // decrement.
        for (int i = 0; i < mediaHomeAdapter.getData().size(); i++) {

            if (mediaHomeAdapter.getData().get(i).getId().equals(id)) {

                if (mediaHomeAdapter.getData().get(i).getIs_zan().equals("1")) {

                    EventBus.getDefault().post(new MediaGZEvent("2", id));
                } else {

                    EventBus.getDefault().post(new MediaGZEvent("3", id));
                }

                break;
            }

        }


    }


    /**
     * Runs on the main thread because it changes views. Types "0" and "1" apply only when msg
     * equals this account's id and its info has loaded. Types "2" and "3" change the like on an
     * item, and "4" changes an item's view count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {


        // Null events are ignored, and events that are not MediaGZEvent pass through with no
        // effect.
        if (event == null) return;

        if (event instanceof MediaGZEvent) {

            MediaGZEvent mediaGZEvent = (MediaGZEvent) event;

            String msgType = mediaGZEvent.getType();

            if (msgType.equals("0")) {

                if (mediaGZEvent.getMsg().equals(id) && infoBean != null) {
                    infoBean.setFollow("2");
                    but_gz.setBackgroundResource(R.drawable.bg_gz_but_02);
                    but_gz.setTextColor(getResources().getColor(R.color.intefral_type01));
                    but_gz.setText("已关注");
                }
            } else if (msgType.equals("1")) {

                if (mediaGZEvent.getMsg().equals(id) && infoBean != null) {
                    infoBean.setFollow("1");
                    but_gz.setBackgroundResource(R.drawable.bg_gz_but);
                    but_gz.setTextColor(getResources().getColor(R.color.white));
                    but_gz.setText("关注");
                }

            } else if (msgType.equals("2")) {


                // Type "2" stores is_zan "2" and type "3" stores "1". setZanById also moves the
                // count up or down to match.
                setZanById(mediaGZEvent.getMsg(), "2");

            } else if (msgType.equals("3")) {

                setZanById(mediaGZEvent.getMsg(), "1");
            } else if (msgType.equals("4")) {

                setLookNumById(mediaGZEvent.getMsg(), mediaGZEvent.getLookNum());
            }

        }


    }

    /**
     * Works on the first loaded item with the given id: it sets is_zan, adds one to zan for "2",
     * subtracts one for any other value, and redraws that row. An id that matches no loaded item
     * changes nothing.
     */
    private void setZanById(String id, String zan) {


        for (int i = 0; i < mediaHomeAdapter.getData().size(); i++) {

            if (mediaHomeAdapter.getData().get(i).getId().equals(id)) {

                mediaHomeAdapter.getData().get(i).setIs_zan(zan);

                if (zan.equals("2")) {

                    mediaHomeAdapter.getData().get(i).setZan(mediaHomeAdapter.getData().get(i).getZan() + 1);
                } else {
                    mediaHomeAdapter.getData().get(i).setZan(mediaHomeAdapter.getData().get(i).getZan() - 1);
                }

                // adapter position is offset by the header view
                mediaHomeAdapter.notifyItemChanged(i + 1);

                break;
            }

        }

    }

    /**
     * Like setZanById, but it only stores num as the item's count, with no arithmetic. An id that
     * is not loaded changes nothing.
     */
    private void setLookNumById(String id, String num) {


        for (int i = 0; i < mediaHomeAdapter.getData().size(); i++) {

            if (mediaHomeAdapter.getData().get(i).getId().equals(id)) {

                mediaHomeAdapter.getData().get(i).setNumber(num);

                mediaHomeAdapter.notifyItemChanged(i + 1);

                break;
            }

        }

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        activityIsHave();

        if (smartrefreshlayout != null) {
            // Loading state means the failed request was a load-more. Example: index 3 drops back
            // to 2, so the next pull asks for page 3 again, while a failed refresh leaves index at
            // 1.
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            mediaHomeAdapter.setEmptyView(errorView);

            // Both finish calls run whichever request failed, so no spinner is left running.
            smartrefreshlayout.finishRefresh(true);

            smartrefreshlayout.finishLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in initViews, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }
}
