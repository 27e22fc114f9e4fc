/*
 * Shows the detail screen for one post or article, chosen by the "type" intent extra, with follow,
 * like, favourite, comment, share, external link and map-route actions. initViews reads the
 * intent, builds a code-created WebView and asks the presenter for the record. onGetDataSuccess
 * stores the record in mediaDetailBean and fills the views. The other handlers read that record
 * and return early while it is still null. Follow and like results are not drawn directly: they
 * are posted as MediaGZEvent on EventBus and applied in onMoonEvent, the same path used for events
 * from other screens. The comment list lives in a lazily built bottom sheet whose paging state is
 * held in index and smartrefreshlayout.
 */
package com.milarix.linziculture.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.linziculture.Event.MediaGZEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseContent;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseVideoActivity;
import com.milarix.linziculture.bean.DynamicPLBean;
import com.milarix.linziculture.bean.MediaDetailBean;
import com.milarix.linziculture.contract.MediaDetailView;
import com.milarix.linziculture.presenter.MediaDetailPresenter;
import com.milarix.linziculture.ui.adapter.CommunityPlListAdapter;
import com.milarix.linziculture.ui.widget.InputTextMsgDialog;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.ShareUtil;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.milarix.linziculture.utils.checkMapAppsIsExist;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the video player through BaseVideoActivity, which calls getGSYVideoPlayer and
 * getGSYVideoOptionBuilder, and receives presenter results through the MediaDetailView callbacks.
 */
public class MediaDetailActivity extends BaseVideoActivity<MediaDetailPresenter> implements MediaDetailView {
    @BindView(R.id.web_content)
    WebView web_content;
    /**
     * Not bound from the layout; it is created in initViews and inserted at child position 0 of
     * rl_web when the content arrives.
     */
    WebView web_content02;
    @BindView(R.id.iv_mt_head)
    ImageView iv_mt_head;
    @BindView(R.id.but_gz)
    Button but_gz;
    @BindView(R.id.ll_mt)
    LinearLayout ll_mt;
    @BindView(R.id.tv_mt_name)
    TextView tv_mt_name;
    @BindView(R.id.tv_wz_title)
    TextView tv_wz_title;
    @BindView(R.id.tv_wz_time)
    TextView tv_wz_time;
    @BindView(R.id.tv_wz_ly)
    TextView tv_wz_ly;
    @BindView(R.id.iv_dz)
    ImageView iv_dz;
    @BindView(R.id.tv_dz_num)
    TextView tv_dz_num;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.tv_sc_num)
    TextView tv_sc_num;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.tv_wl)
    TextView tv_wl;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_link)
    LinearLayout ll_link;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.rl_pl)
    RelativeLayout rl_pl;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_sc)
    RelativeLayout rl_sc;
    @BindView(R.id.rl_dz)
    RelativeLayout rl_dz;
    @BindView(R.id.rl_look)
    RelativeLayout rl_look;
    @BindView(R.id.rl_web)
    RelativeLayout rl_web;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Null until the first onGetDataSuccess; its follow, like and favourite fields are flipped
     * locally after each action succeeds, so later clicks send the current state.
     */
    private MediaDetailBean mediaDetailBean;

    /**
     * Post or article id from the intent; like, view-count and comment events are matched against
     * this value.
     */
    private String id = "";
    /**
     * Value "1" selects the post layout and getData01; any other value takes the article branch,
     * and only "2" also shows a source line.
     */
    private String type = "";
    /**
     * Publisher id from the intent; follow and unfollow events are matched against this, not
     * against id.
     */
    private String media_id = "";

    /**
     * Map-choice sheet, built on first use and reused afterwards.
     */
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout ll_gd_map;
    private LinearLayout ll_baidu_map;
    private LinearLayout ll_tx_map;

    /**
     * Comment-list sheet; it is null until the comment entry is first tapped, and the list
     * callbacks ignore results while it is null or hidden.
     */
    private BottomSheetDialog bottomSheetDialog_pl;
    //评论列表
    private RecyclerView rv_pl;
    private CommunityPlListAdapter communityPlListAdapter;
    private SmartRefreshLayout smartrefreshlayout;
    private TextView tv_input;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Unsent comment draft, carried into each new input dialog and cleared only after a comment
     * posts.
     */
    private String editText = "";

    /**
     * One-based page number of the comment list; every request asks for 20 rows.
     */
    private int index = 1;
    /**
     * Share link prefix; rl_share appends the id, "/type/" and the type.
     */
    public static String share_url = BaseContent.baseUrl + "index.php?s=/Home/App/share/id/";
    private String share_title = "";
    private String share_description = "";
    private ShareUtil shareUtil;
    /**
     * Read by getGSYVideoOptionBuilder, so it must be set before initVideoBuilderMode runs.
     */
    private String playUrl = "";
    private OrientationUtils orientationUtils;
    /**
     * Last height applied by setWebViewHeight, used to skip repeated layout passes.
     */
    private int mWebViewHeight;

    @Override
    protected MediaDetailPresenter createPresenter() {
        return new MediaDetailPresenter(this);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        // Follow codes "0" and "1" compare the event message with media_id, codes "2" to "4"
        // compare it with id, and each updates both the stored record and the views.
        if (event == null) {
            return;
        }
        if (event instanceof MediaGZEvent) {
            MediaGZEvent mediaGZEvent = (MediaGZEvent) event;
            String msgType = mediaGZEvent.getType();
            if (msgType.equals("0")) { //关注
                if (mediaGZEvent.getMsg().equals(media_id)) {
                    if (mediaDetailBean == null) {
                        return;
                    }
                    mediaDetailBean.setFollow("2");
                    but_gz.setBackgroundResource(R.drawable.bg_gz_but_02);
                    but_gz.setTextColor(getResources().getColor(R.color.intefral_type01));
                    but_gz.setText("已关注");
                }
            } else if (msgType.equals("1")) {//取消关注
                if (mediaGZEvent.getMsg().equals(media_id)) {
                    if (mediaDetailBean == null) {
                        return;
                    }
                    mediaDetailBean.setFollow("1");
                    but_gz.setBackgroundResource(R.drawable.bg_gz_but);
                    but_gz.setTextColor(getResources().getColor(R.color.white));
                    but_gz.setText("关注");
                }
            } else if (msgType.equals("2")) {//点赞
                if (mediaGZEvent.getMsg().equals(id)) {
                    if (mediaDetailBean == null) {
                        return;
                    }
                    iv_dz.setBackgroundResource(R.mipmap.icon_dz_selected);
                    // Like counts change by one locally instead of being fetched again, for
                    // example zan 5 becomes 6 and the label shows "6".
                    mediaDetailBean.setZan(mediaDetailBean.getZan() + 1);
                    mediaDetailBean.setIs_zan("2");
                    tv_dz_num.setText(mediaDetailBean.getZan() + "");
                }
            } else if (msgType.equals("3")) {//取消点赞
                if (mediaGZEvent.getMsg().equals(id)) {
                    if (mediaDetailBean == null) {
                        return;
                    }
                    iv_dz.setBackgroundResource(R.mipmap.icon_dz_default);
                    mediaDetailBean.setZan(mediaDetailBean.getZan() - 1);
                    mediaDetailBean.setIs_zan("1");
                    tv_dz_num.setText(mediaDetailBean.getZan() + "");
                }
            } else if (msgType.equals("4")) {//查看数
                // The view count comes from the event and does not need the record, so this branch
                // has no null check.
                if (mediaGZEvent.getMsg().equals(id)) {
                    tv_look_num.setText(mediaGZEvent.getLookNum());
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViews() {
        // Registration comes first so that the follow and like events this screen posts reach
        // onMoonEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        media_id = getIntent().getStringExtra("media_id");
        type = getIntent().getStringExtra("type");

        // JavaScript is on, caching is off and a single-column layout is used, so the HTML body is
        // fetched fresh and fits the screen width.
        web_content02 = new WebView(this);
        WebSettings mWebSettings = web_content02.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓冲
        shareUtil = new ShareUtil(this);

        // Posts show the publisher row and the comment entry; articles show the source line
        // instead, and each branch uses its own presenter request.
        if (type.equals("1")) {//动态
            mToolbar.setTitle("动态详情");
            ll_mt.setVisibility(View.VISIBLE);
            rl_pl.setVisibility(View.VISIBLE);
            mPresenter.getData01(id);
        } else {//文章
            mToolbar.setTitle("文章详情");
            tv_wz_ly.setVisibility(View.VISIBLE);
            mPresenter.getData02(id);
        }

        web_content02.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The address row appears only after the page finishes and only when both latitude
                // and longitude are non-empty; articles always reveal the link row.
                if (type.equals("1")) {//动态
                    if (mediaDetailBean == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(mediaDetailBean.getLat()) && !TextUtils.isEmpty(mediaDetailBean.getLng())) {
                        ll_address.setVisibility(View.VISIBLE);
                    }
                } else {//文章
                    ll_link.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }
        });

        // Title and back button are hidden so only the playback controls show over the video.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                web_content02.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    public void setWebViewHeight(int webViewHeight) {
        // Zero, negative or unchanged heights do nothing; web_content02 must already have layout
        // params, which it gets once it is added to rl_web.
        if (webViewHeight != mWebViewHeight && webViewHeight > 0) {
            web_content02.getLayoutParams().height = webViewHeight;
            web_content02.requestLayout();
            mWebViewHeight = webViewHeight;
        }
    }

    @OnClick({R.id.rl_dz, R.id.rl_sc, R.id.rl_share, R.id.ll_link, R.id.ll_address, R.id.rl_pl, R.id.but_gz, R.id.iv_mt_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_gz://关注
                if (mediaDetailBean == null) {
                    return;
                }
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    // The current follow state is passed so the presenter can choose follow or
                    // unfollow, and onGZSuccess later reads the same state.
                    mPresenter.gz(media_id, mediaDetailBean.getFollow());
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_mt_head:
                if (mediaDetailBean == null) {
                    return;
                }
                // Opens the publisher's home screen with its media id and display name.
                Intent intent = new Intent(mContext, MediaHomeActivity.class);
                intent.putExtra("id", mediaDetailBean.getMedia_id());
                intent.putExtra("title", mediaDetailBean.getName());
                mContext.startActivity(intent);
                break;
            case R.id.ll_address:
                if (mediaDetailBean == null) {
                    return;
                }
                showbottomArressDialog(mediaDetailBean.getLat(), mediaDetailBean.getLng(), mediaDetailBean.getAddress_name());
                break;
            case R.id.ll_link:
                if (mediaDetailBean == null) {
                    return;
                }
                // An empty link shows an error; ActivityNotFoundException is raised when no
                // installed app handles the URI.
                if (!TextUtils.isEmpty(mediaDetailBean.getLink())) {
                    try {
                        Intent intent_link = new Intent(Intent.ACTION_VIEW);
                        intent_link.setData(Uri.parse(mediaDetailBean.getLink()));
                        startActivity(intent_link);
                    } catch (ActivityNotFoundException e) {
                        showError("链接错误");
                    }
                } else {
                    showError("暂无链接");
                }
                break;
            case R.id.rl_dz://点赞
                if (mediaDetailBean == null) {
                    return;
                }
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    mPresenter.dz(id, type);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_pl:
                // Opening the comments needs a login but not a loaded record, because paging uses
                // only id.
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    showbottomSheetDialog();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_sc://收藏
                if (mediaDetailBean == null) {
                    return;
                }
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    // Collection "1" means not saved and "2" means saved; the current value is
                    // sent, and any other value sends nothing.
                    if (mediaDetailBean.getCollection().equals("1")) {
                        mPresenter.sc(id, "1", type);
                    } else if (mediaDetailBean.getCollection().equals("2")) {
                        mPresenter.sc(id, "2", type);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_share://分享
                if (mediaDetailBean == null) {
                    return;
                }
                // The share link becomes share_url + id + "/type/" + type, for example id 12 and
                // type 1 give the prefix followed by "12/type/1".
                shareUtil.setShare_title(mediaDetailBean.getTitle());
                shareUtil.setShare_description(mediaDetailBean.getContent());
                shareUtil.setShare_url(share_url + id + "/type/" + type);
                shareUtil.setShare_img(mediaDetailBean.getImg());
                shareUtil.share();
                break;
        }
    }

    private void showbottomArressDialog(final String dlat, final String dlon, final String dname) {
        // The sheet and its listeners are built only on the first call, so the coordinates and
        // name captured then are used by every later show.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_open_map, null);
            bottomSheetDialog.setContentView(view);
            // design_bottom_sheet is the container made by BottomSheetDialog; making it
            // transparent lets the inflated layout's own background show, and setHideable(false)
            // stops a downward drag from hiding the sheet.
            View parent = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setHideable(false);
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            ll_gd_map = view.findViewById(R.id.ll_gd_map);
            ll_gd_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGaoDeMap(dlat, dlon, dname);
                }
            });
            ll_baidu_map = view.findViewById(R.id.ll_baidu_map);
            ll_baidu_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBaiduMap(dlat, dlon, dname);
                }
            });
            ll_tx_map = view.findViewById(R.id.ll_tx_map);
            ll_tx_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTencent(dlat, dlon, dname);
                }
            });
        }
        bottomSheetDialog.show();
    }

    private void showbottomSheetDialog() {
        // Only the first call builds the list and its paging; later calls just show the sheet
        // again with the rows it already has.
        if (bottomSheetDialog_pl == null) {
            bottomSheetDialog_pl = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_dynamic_pl_list, null);
            bottomSheetDialog_pl.setContentView(view);
            View parent = bottomSheetDialog_pl.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setHideable(false);
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            rv_pl = view.findViewById(R.id.rv_pl);
            rv_pl.setHasFixedSize(true);
            //设置布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(this);
            //设置布局的方向
            manager.setOrientation(OrientationHelper.VERTICAL);
            //给RecyclerView设置布局管理器
            rv_pl.setLayoutManager(manager);
            communityPlListAdapter = new CommunityPlListAdapter(this, R.layout.item_dynamic_pl);
            rv_pl.setAdapter(communityPlListAdapter);
            smartrefreshlayout = view.findViewById(R.id.smartrefreshlayout);
            smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // The page number rises before the request; showError takes it back if this
                    // load fails.
                    index++;
                    mPresenter.getLoadMoreData(index + "", "20", id);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Refresh restarts at page 1 and replaces the adapter's rows instead of
                    // appending.
                    index = 1;
                    mPresenter.getRefreshData(index + "", "20", id);
                }
            });
            tv_input = view.findViewById(R.id.tv_input);
            tv_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputMsgDialog();
                }
            });
            // The first page goes through the load-more path, which appends to the still-empty
            // adapter.
            index = 1;
            mPresenter.getLoadMoreData(index + "", "20", id);

        }
        bottomSheetDialog_pl.show();
    }

    /**
     * 显示 输入文本框
     */
    private void showInputMsgDialog() {
        // A fresh dialog is made on every call, prefilled with the saved draft.
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(MediaDetailActivity.this, editText);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextMsgDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = display.getWidth();
        inputTextMsgDialog.getWindow().setAttributes(lp);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.setCanceledOnTouchOutside(true);
        // Asks for the soft keyboard as soon as the dialog opens.
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            @Override
            public void inputText(String text) {
                // Each edit is saved so that closing the dialog keeps the draft for next time.
                editText = text;
            }

            @Override
            public void SendText(String msg) {
                if (mediaDetailBean == null) {
                    return;
                }
                // The comment is sent with the record's media id, so nothing is sent before the
                // record loads.
                mPresenter.pl(id, msg, mediaDetailBean.getMedia_id());
            }
        });
    }

    @Override
    public void onGetDataSuccess(BaseModel<MediaDetailBean> model) {
        mediaDetailBean = model.getData();
        if (type.equals("1")) {
            // Video appears only for posts with a non-empty upfile; playUrl is set before
            // initVideoBuilderMode because the builder reads it.
            if (!TextUtils.isEmpty(model.getData().getUpfile())) {//视频
                videoPlayer.setVisibility(View.VISIBLE);
                playUrl = mediaDetailBean.getUpfile();
                initVideoBuilderMode();
            }
        }

        tv_wz_title.setText(model.getData().getTitle());
        tv_wz_time.setText(model.getData().getCreate_time());

        // Removes the view at child position 0 of rl_web and adds web_content02 in that slot; the
        // inline style caps image width at 100% so pictures in the HTML fit the screen.
        rl_web.removeViewAt(0);
        web_content02.loadDataWithBaseURL(null, "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>" + model.getData().getContent(), "text/html", "utf-8", null);
        rl_web.addView(web_content02, 0, new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        tv_look_num.setText(model.getData().getNumber());
        tv_share_num.setText(model.getData().getShare());
        // Collection "2" and is_zan "2" mean the current user has already saved or liked this
        // item.
        if (model.getData().getCollection().equals("2")) {//收藏
            iv_sc.setBackgroundResource(R.mipmap.icon_sc_selected);
        } else {
            iv_sc.setBackgroundResource(R.mipmap.icon_sc_default);
        }
        tv_sc_num.setText(model.getData().getCollection_count() + "");
        if (model.getData().getIs_zan().equals("2")) {
            iv_dz.setBackgroundResource(R.mipmap.icon_dz_selected);
        } else {
            iv_dz.setBackgroundResource(R.mipmap.icon_dz_default);
        }
        tv_dz_num.setText(model.getData().getZan() + "");
        // Only posts fill the publisher header and follow button; type "2" fills the source line,
        // and other types fill neither.
        if (type.equals("1")) {
            GlideUtil.loadImg(this, model.getData().getImg(), iv_mt_head);
            tv_mt_name.setText(model.getData().getName());
            tv_pl_num.setText(model.getData().getComment_count() + "");
            if (model.getData().getFollow().equals("2")) {
                but_gz.setBackgroundResource(R.drawable.bg_gz_but_02);
                but_gz.setTextColor(getResources().getColor(R.color.intefral_type01));
                but_gz.setText("已关注");
            } else {
                but_gz.setBackgroundResource(R.drawable.bg_gz_but);
                but_gz.setTextColor(getResources().getColor(R.color.white));
                but_gz.setText("关注");
            }
        } else if (type.equals("2")) {
            tv_wz_ly.setText("来源：" + model.getData().getSource());
        }
        // Empty link or address names fall back to placeholder text.
        tv_wl.setText(TextUtils.isEmpty(model.getData().getLink_name()) ? "暂无" : model.getData().getLink_name());
        tv_address.setText(TextUtils.isEmpty(model.getData().getAddress_name()) ? "地址名称暂无" : model.getData().getAddress_name());
        // Broadcasts the new view count with code "4" so other screens can update; this screen's
        // own subscriber also receives it and sets the same label again.
        EventBus.getDefault().post(new MediaGZEvent("4", id, model.getData().getNumber()));
    }

    @Override
    public void onSCSuccess(BaseModel<String> model) {
        // Flips the saved state locally after the request succeeds; for example, unsaved with
        // count 3 becomes saved with count 4 and the selected icon.
        if (mediaDetailBean == null) {
            return;
        }
        if (mediaDetailBean.getCollection().equals("1")) {//未收藏
            mediaDetailBean.setCollection("2");
            mediaDetailBean.setCollection_count(mediaDetailBean.getCollection_count() + 1);
            iv_sc.setBackgroundResource(R.mipmap.icon_sc_selected);
        } else if (mediaDetailBean.getCollection().equals("2")) {//已收藏
            mediaDetailBean.setCollection("1");
            mediaDetailBean.setCollection_count(mediaDetailBean.getCollection_count() - 1);
            iv_sc.setBackgroundResource(R.mipmap.icon_sc_default);
        }
        tv_sc_num.setText(mediaDetailBean.getCollection_count() + "");
    }

    @Override
    public void onDZSuccess(BaseModel<String> model) {
        // Views are not changed here: an unlike ("3") or like ("2") event is posted, and
        // onMoonEvent updates the count, icon and stored flag.
        if (mediaDetailBean == null) {
            return;
        }
        if (mediaDetailBean.getIs_zan().equals("2")) {//已点赞
            EventBus.getDefault().post(new MediaGZEvent("3", id));
        } else {//未点赞
            EventBus.getDefault().post(new MediaGZEvent("2", id));
        }
    }

    //刷新
    @Override
    public void onRefreshDataSuccess(BaseModel<List<DynamicPLBean>> model) {
        // Results that arrive after the screen is finishing or while the comment sheet is hidden
        // are dropped, because smartrefreshlayout and the adapter exist only once the sheet is
        // built.
        if (isFinishing()) {
            return;
        }
        if (bottomSheetDialog_pl == null) {
            return;
        }
        if (!bottomSheetDialog_pl.isShowing()) {
            return;
        }
        smartrefreshlayout.finishRefresh(true);
        // An empty or missing page clears the list.
        if (ListUtil.isEmptyList(model.getData())) {
            communityPlListAdapter.replaceData(new ArrayList<>());
        } else {
            communityPlListAdapter.replaceData(model.getData());
        }
    }

    //加载
    @Override
    public void onLoadMoreDataSuccess(BaseModel<List<DynamicPLBean>> model) {
        if (isFinishing()) {
            return;
        }
        if (bottomSheetDialog_pl == null) {
            return;
        }
        if (!bottomSheetDialog_pl.isShowing()) {
            return;
        }
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, but the load-more spinner still stops.
        if (!ListUtil.isEmptyList(model.getData())) {
            communityPlListAdapter.addData(model.getData());
        }
    }

    @Override
    public void showError(String msg) {
        // smartrefreshlayout is null until the comment sheet is first built, so errors before then
        // only show the message; for example, a failed load of page 3 sets index back to 2, so the
        // next load-more asks for page 3 again.
        super.showError(msg);
        // The comment sheet's spinners end; a failed load-more is asked again for the same page.
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.getState() == RefreshState.Loading) {
                index--;
            }
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    //评论
    @Override
    public void onCommentSuccess(BaseModel<String> model) {
        // Closes the input dialog and clears the draft, then counts the new comment locally; for
        // example, 7 becomes 8.
        if (isFinishing()) {
            return;
        }
        inputTextMsgDialog.hideKeyboard();
        inputTextMsgDialog.dismiss();
        editText = "";
        if (mediaDetailBean == null) {
            return;
        }
        mediaDetailBean.setComment_count(mediaDetailBean.getComment_count() + 1);
        tv_pl_num.setText(mediaDetailBean.getComment_count() + "");
        if (bottomSheetDialog_pl == null) {
            return;
        }
        if (!bottomSheetDialog_pl.isShowing()) {
            return;
        }
        // The list is reloaded from page 1 only while the comment sheet is showing, so the new
        // comment appears in it.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", id);
    }

    //关注
    @Override
    public void onGZSuccess(BaseModel<String> model, String mediaId) {
        // Posts follow ("0") when the stored state was "1" and unfollow ("1") otherwise, using the
        // id the presenter returns; onMoonEvent then updates the record and button.
        if (mediaDetailBean.getFollow().equals("1")) {//未加关注
            EventBus.getDefault().post(new MediaGZEvent("0", mediaId));
        } else {
            EventBus.getDefault().post(new MediaGZEvent("1", mediaId));//已关注
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so it can finish the share flow started by ShareUtil.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void openGaoDeMap(String dlat, String dlon, String dname) {
        // Runs only when that package is installed; the intent is tied to the package and carries
        // a route URI built from the destination coordinates and name.
        boolean gdMap = checkMapAppsIsExist.checkMapAppsIsExist(this, "com.autonavi.minimap");
        if (gdMap) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("androidamap://route?");
            stringBuilder.append("sourceApplication=");
            stringBuilder.append("2131755074");
            stringBuilder.append("&sname=");
            stringBuilder.append("我的位置");
            stringBuilder.append("&dlat=");
            stringBuilder.append(dlat);
            stringBuilder.append("&dlon=");
            stringBuilder.append(dlon);
            stringBuilder.append("&dname=");
            stringBuilder.append(dname);
            stringBuilder.append("&dev=0");
            stringBuilder.append("&m=0&t=1");

            intent.setData(Uri.parse(stringBuilder.toString()));
            startActivity(intent);
        } else {
            ToastUtils.showToast(UIUtils.getContext(), "高德地图未安装");
        }
    }

    private void openBaiduMap(String dlat, String dlon, String dname) {
        // Same installed check; the destination is sent as its name followed by latitude and
        // longitude in one URI.
        boolean baiduMap = checkMapAppsIsExist.checkMapAppsIsExist(MediaDetailActivity.this, "com.baidu.BaiduMap");
        if (baiduMap) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?" + "origin=我的位置" + "&destination=name:" + dname + "|latlng:" + dlat + "," + dlon + "&mode=transit&sy=3&index=0&target=1"));
            startActivity(intent);
        } else {
            ToastUtils.showToast(UIUtils.getContext(), "百度地图未安装");
        }
    }

    private void openTencent(String dlat, String dlon, String dname) {
        // Same installed check; the URI takes the destination name and coordinates in tocoord.
        boolean tencent = checkMapAppsIsExist.checkMapAppsIsExist(MediaDetailActivity.this, "com.tencent.map");
        if (tencent) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" + dname + "&tocoord=" + dlat + "," + dlon + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            ToastUtils.showToast(UIUtils.getContext(), "腾讯地图未安装");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code-created web view is not in the layout until content loads, so it is destroyed
        // here explicitly.
        if (web_content02 != null) {
            web_content02.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_media_detail;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false turns off automatic rotation of the detail video.
        return false;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call makes a fresh thumbnail view and reads playUrl as it is at that moment;
        // caching is on while playing and full screen can be locked.
        ImageView imageView = new ImageView(this);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(playUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {

    }
}
