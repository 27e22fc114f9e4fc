/*
 * Runs the host side of a live broadcast: it previews the camera, pushes video to a URL from the
 * presenter, and shows room chat, viewer count, likes and a goods sheet. Start-up is a fixed
 * chain: initViews asks for room data and the push URL, the URL starts the pusher, the first
 * push-success event calls openShow, and only once the chat group exists does the heartbeat start
 * reloading room data every five seconds. IM callbacks and heartbeat loads both write
 * liveMemberCount and the chat list. Ending goes through a confirm dialog, then endShow, whose
 * success stops the heartbeat, notifies the group, stops the push and closes the screen.
 */
package com.milarix.linziculture.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.CommonJson;
import com.milarix.linziculture.bean.CustomMessage;
import com.milarix.linziculture.bean.LiveChatBean;
import com.milarix.linziculture.bean.LiveDetailBean;
import com.milarix.linziculture.contract.LivePusherView;
import com.milarix.linziculture.im.IMMessageMgr;
import com.milarix.linziculture.presenter.LivePusherPresenter;
import com.milarix.linziculture.ui.adapter.LiveGoodsAdapter;
import com.milarix.linziculture.ui.adapter.liveChatAdapter;
import com.milarix.linziculture.ui.widget.InputTextMsgDialog;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to three sources at once: pusher events, presenter results and IM group messages, all of
 * which update the same views and counters.
 */
public class LivePushActivity extends BaseActivity<LivePusherPresenter> implements ITXLivePushListener, LivePusherView, IMMessageMgr.IMMessageListener {
    @BindView(R.id.tv_push_name)
    TextView tv_push_name;
    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    @BindView(R.id.civ_push_head)
    CircleImageView civ_push_head;
    @BindView(R.id.tv_online_num)
    TextView tv_online_num;
    @BindView(R.id.tv_live_zan)
    TextView tv_live_zan;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_live_gg)
    TextView tv_live_gg;
    @BindView(R.id.rv_room_chat)
    RecyclerView rv_room_chat;
    @BindView(R.id.tv_net_error_warning)
    TextView tv_net_error_warning;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.iv_close_live)
    ImageView iv_close_live;

    /**
     * Room id from the intent; every presenter call, the chat group id and the goods detail extra
     * use it.
     */
    private String broadcast_id = "";//视频id
    private TXLivePusher txLivePusher;
    /**
     * Unsent draft from the input dialog, handed back when the dialog is rebuilt so text survives
     * closing it; cleared only after a successful send.
     */
    private String editText = "";
    private InputTextMsgDialog inputTextMsgDialog;
    private AlertView mAlertView;

    private liveChatAdapter liveChatAdapter;
    private BottomSheetDialog bottomSheetDialog;
    //直播商品显示
    private TextView tv_cl, tv_live_goods_num;
    private RecyclerView rv_live_goods;
    /**
     * Built in initViews but idle until the chat group exists.
     */
    protected HeartBeatThread mHeartBeatThread;
    private LiveGoodsAdapter liveGoodsAdapter;
    private IMMessageMgr imMessageMgr;
    /**
     * Makes openShow run only once, even if the success event arrives more than once.
     */
    private boolean isPushSuccess = false;
    /**
     * Starts as an empty list, so tapping the goods button before the first load shows the
     * empty-goods toast.
     */
    private List<LiveDetailBean.GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Set from the server on each load, then moved by join and leave messages between loads.
     */
    private int liveMemberCount = 0;

    @Override
    protected LivePusherPresenter createPresenter() {
        return new LivePusherPresenter(this);
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        // The keyboard overlays the window instead of resizing it, so the video and chat layout
        // stay put when the input dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Keeps the screen awake for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        broadcast_id = getIntent().getStringExtra("broadcast_id");
        // Alpha 0 makes the status bar fully transparent; rl_top is the view kept clear of it.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_top);
        tv_live_gg.getBackground().setAlpha(150);//0~255透明度值
        rv_room_chat.setHasFixedSize(true);
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(this);
        liveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // New lines are filled in from the bottom, so the latest chat sits at the bottom edge.
        liveLayoutManager.setStackFromEnd(true);
        rv_room_chat.setLayoutManager(liveLayoutManager);
        liveChatAdapter = new liveChatAdapter(this, R.layout.item_live_chat);
        rv_room_chat.setAdapter(liveChatAdapter);

        //初始化推流
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        txLivePusher = new TXLivePusher(this);
        txLivePusher.setConfig(mLivePushConfig);
        // All push events from here on arrive in onPushEvent.
        txLivePusher.setPushListener(this);
        // The camera preview starts once the camera permission is answered (see getPermissions).
        getPermissions();
        imMessageMgr = MyApp.mIMMessageMgr;
        imMessageMgr.setIMMessageListener(this);
        // true lets this first load set the head image; heartbeat loads pass false.
        mPresenter.getData(broadcast_id, true);
        // The URL comes back in onGetPushUrlSuccess, which starts pushing.
        mPresenter.getPushUrl(broadcast_id);

        // Only constructed here; onOpenShowSuccess starts it.
        mHeartBeatThread = new HeartBeatThread();
    }

    @OnClick({R.id.iv_close_live, R.id.iv_goods, R.id.tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_live:
                endLive();
                break;
            case R.id.iv_goods:
                // The sheet opens only when the latest data load returned goods.
                if (!ListUtil.isEmptyList(goodsBeanList)) {
                    showbottomSheetDialog();
                } else {
                    showToast("暂无商品");
                }
                break;
            case R.id.tv_input:
                showInputMsgDialog();
                break;
        }
    }

    //结束直播
    private void endLive() {
        // Only position 0, the single confirm entry, ends the show; the screen closes later in
        // onEndShowSuccess, not here.
        mAlertView = new AlertView("提示", "是否结束直播？", "取消", new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.endShow(broadcast_id);
                }
            }
        });
        mAlertView.show();
    }

    //开播错误
    private void showPushError(String msg) {
        // With no cancel entry, the only answer is confirm, which ends the show.
        mAlertView = new AlertView("提示", msg, null, new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.endShow(broadcast_id);
                }
            }
        });
        mAlertView.show();
    }

    //返回键监听
    @Override
    public void onBackPressedSupport() {
        endLive();
    }

    /**
     * 开始推流
     *
     * @param url          推流地址
     * @param videoQuality 推流画质
     */
    private void startPushStream(String url, int videoQuality) {
        // Posting to the main looper keeps the pusher calls and showPushError's dialog on the UI
        // thread whatever thread delivered the URL.
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (txLivePusher != null) {
                    //设置推流画质
                    txLivePusher.setVideoQuality(videoQuality, false, false);
                    int result = txLivePusher.startPusher(url);
                    // Only the result the log text calls a licence check failure is reported here;
                    // failures after a start come through onPushEvent.
                    if (result == -5) {
                        TXCLog.e(TAG, "[LiveRoom] 推流失败[license 校验失败]");
                        showPushError("开播失败,校验错误");
                    }
                } else {
                    TXCLog.e(TAG, "[LiveRoom] 推流失败[TXLivePusher未初始化，请确保已经调用startLocalPreview]");
                    showPushError("推流失败");
                }
            }
        });


    }

    //停止推流
    private void stopCameraPreview() {
        // The push is stopped before the camera preview; the null check lets this run from both
        // onEndShowSuccess and onDestroy.
        if (txLivePusher != null) {
            txLivePusher.stopPusher();
            txLivePusher.stopCameraPreview(false);
        }
    }

    //显示评论
    private void showInputMsgDialog() {
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog = null;
        }
        // A new dialog is built on every tap, seeded with the saved draft.
        inputTextMsgDialog = new InputTextMsgDialog(this, editText);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();//窗口管理者
        WindowManager.LayoutParams attributes = inputTextMsgDialog.getWindow().getAttributes();//获取对话框当前的参数值
        // Stretches the dialog to the full display width.
        attributes.width = defaultDisplay.getWidth();
        inputTextMsgDialog.getWindow().setAttributes(attributes);
        inputTextMsgDialog.setCancelable(true);//设置用户是否可以取消这个Dialog
        inputTextMsgDialog.setCanceledOnTouchOutside(true);//设置用户点击外部是否可以取消
        //设置输入法显示模式
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        //接口监听
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            //编辑内容
            @Override
            public void inputText(String substring) {
                editText = substring;
            }

            //发送内容
            @Override
            public void SendText(final String message) {
                // The host's own line is added to the list in this callback, with name and avatar
                // read from preferences.
                imMessageMgr.sendGroupTextMessage(PreferenceHelper.getString("username", ""),
                        PreferenceHelper.getString("userimg", ""), message, new IMMessageMgr.Callback() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                LogUtils.e("wenchuang", "sendGroupTextMessage()" + "code=" + errCode + "errInfo=" + errMsg);
                                //错误码9520时仍在本地显示该消息
                                if (errCode == 9520) {
                                    // In this case the dialog stays open and editText keeps the
                                    // draft, unlike onSuccess.
                                    liveChatAdapter.addData(new LiveChatBean(PreferenceHelper.getString("username"
                                            , ""), PreferenceHelper.getString("userimg", ""), message));
                                    chatListSize();
                                }

                            }

                            @Override
                            public void onSuccess(Object... args) {
                                if (inputTextMsgDialog != null) {
                                    inputTextMsgDialog.hideKeyboard();
                                    inputTextMsgDialog.dismiss();
                                }
                                editText = "";
                                liveChatAdapter.addData(new LiveChatBean(PreferenceHelper.getString("username"
                                        , ""), PreferenceHelper.getString("userimg", ""), message));
                                chatListSize();
                            }
                        });
            }
        });
    }

    //商品弹窗
    private void showbottomSheetDialog() {
        // Built once and reused; later openings only refresh the count and list.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_live_goods, null);
            bottomSheetDialog.setContentView(v);
            View view = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            // The sheet cannot be dragged away; tv_cl dismisses it.
            behavior.setHideable(false);
            // Clears the sheet container's colour so only the inflated layout's own background
            // shows.
            view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            //初始化bottomSheetDialog里控件
            tv_cl = v.findViewById(R.id.tv_cl);
            tv_cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            tv_live_goods_num = v.findViewById(R.id.tv_live_goods_num);
            rv_live_goods = v.findViewById(R.id.rv_live_goods);
            rv_live_goods.setHasFixedSize(true);
            LinearLayoutManager liveLayoutManager = new LinearLayoutManager(this);
            liveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_live_goods.setLayoutManager(liveLayoutManager);
            liveGoodsAdapter = new LiveGoodsAdapter(this, R.layout.item_live_goods);
            rv_live_goods.setAdapter(liveGoodsAdapter);
            liveGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.but_gm://购买
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            // The item is read from the adapter's data, which is the list passed
                            // to replaceData when the sheet was last opened.
                            intent.putExtra("goodsId", liveGoodsAdapter.getData().get(position).getGood_id());
                            intent.putExtra("type", liveGoodsAdapter.getData().get(position).getType());
                            intent.putExtra("zb_id", broadcast_id);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        // Filled on every opening, so the sheet follows the heartbeat's latest goods list.
        tv_live_goods_num.setText("共" + goodsBeanList.size() + "款商品");
        liveGoodsAdapter.replaceData(goodsBeanList);
        bottomSheetDialog.show();
    }

    @Override
    public void onGetDataSuccess(BaseModel<LiveDetailBean> model, boolean isNeedUpdateHead) {
        activityIsHave();
        // Only ever shows the button; a later load with another value leaves it visible.
        if (model.getData().getIs_sj().equals("1")) {
            iv_goods.setVisibility(View.VISIBLE);
        }
        // This list is replaced on every heartbeat. The bottom sheet copies it each time it opens.
        goodsBeanList = model.getData().getGoods();
        // Overwrites whatever join and leave messages did since the last load; a count of 0 is
        // shown as 1, so "0" displays 1 and "12" displays 12.
        liveMemberCount = Integer.valueOf(model.getData().getNumber());
        if (liveMemberCount == 0) {
            liveMemberCount = 1;
        }
        // Skipped on heartbeat loads, so the image is not fetched again every five seconds.
        if (isNeedUpdateHead) {
            GlideUtil.loadImg(this, model.getData().getImg(), civ_push_head);
        }
        tv_push_name.setText(model.getData().getNickname());
        tv_online_num.setText("在线人数：" + liveMemberCount);
        tv_live_gg.setText(model.getData().getContent());
        tv_live_zan.setText(model.getData().getZan() + "");
    }

    @Override
    public void onGetPushUrlSuccess(BaseModel<String> model) {
        activityIsHave();
        // The quality value 2 is passed unchanged to setVideoQuality.
        startPushStream(model.getData(), 2);
    }

    @Override
    public void onOpenShowSuccess(BaseModel<String> model) {
        activityIsHave();
        if (imMessageMgr != null) {
            // The room id doubles as the group id. The heartbeat starts on success or on error
            // 10025; any other error leaves it off, so the screen keeps the last loaded data.
            imMessageMgr.createGroup(broadcast_id, "AVChatRoom", "直播群" + broadcast_id, new IMMessageMgr.Callback() {
                @Override
                public void onError(int errCode, String errMsg) {
                    LogUtils.e("wenchuang", "createGroup()" + "code=" + errCode + "errInfo=" + errMsg);
                    if (errCode == 10025) {
                        mHeartBeatThread.startHeartbeat();//开启心跳
                    }
                }

                @Override
                public void onSuccess(Object... args) {
                    mHeartBeatThread.startHeartbeat();//开启心跳
                }
            });
        }
    }

    @Override
    public void onEndShowSuccess(BaseModel<String> model) {
        activityIsHave();
        // Stopped first so no load runs after the show ends.
        mHeartBeatThread.stopHeartbeat();//关闭心跳
        // Tells the group the show ended with cmd "1"; finish does not wait for the send result.
        sendGroupMsg("直播结束", String.valueOf(1));
        stopCameraPreview();
        // finish leads to onDestroy, which repeats the heartbeat and push stops; the heartbeat
        // stop is then a no-op because its handler is already null.
        finish();
    }

    //推流监听
    @Override
    public void onPushEvent(int event, Bundle bundle) {
        // The log names this event as push success; later repeats are ignored through
        // isPushSuccess.
        if (event == 1002) {
            TXCLog.d(TAG, "推流成功");
            if (!isPushSuccess) {
                isPushSuccess = true;
                mPresenter.openShow(broadcast_id);
            }
        } else if (event == -1301) {
            TXCLog.e(TAG, "[LivePusher] 推流失败[打开摄像头失败]");
            stopCameraPreview();
            showPushError("打开摄像头失败");
        } else if (event == -1302) {
            TXCLog.e(TAG, "[LivePusher] 推流失败[打开麦克风失败]");
            stopCameraPreview();
            showPushError("打开麦克风失败");
        } else if (event == -1307 || event == -1313) {
            TXCLog.e(TAG, "[LivePusher] 推流失败[网络断开]");
            stopCameraPreview();
            showPushError("推流失败，网络异常");
        } else if (event == -1308) {
            TXCLog.e(TAG, "[LivePusher] 推流失败[录屏启动失败]");
        } else if (event == 1101) {
            TXCLog.e(TAG, "[LivePusher] 您当前的网络环境不佳，请尽快更换网络保证正常直播");
            showNetBusyTips();
        }
    }

    @Override
    public void onPusherChanged() {

    }

    //接收消息
    @Override
    public void onGroupTextMessage(String groupId, String sender, String userName, String userAvatar, String message) {
        LogUtils.e("wenchuang", "onGroupTextMessage()");
        // Each added line is followed by chatListSize to keep the cap and scroll.
        liveChatAdapter.addData(new LiveChatBean(userName, userAvatar, message));
        chatListSize();
    }

    @Override
    public void onGroupCustomMessage(String groupId, String sender, String message) {
        LogUtils.e("wenchuang", "onGroupCustomMessage()");
        CustomMessage customMessage = new Gson().fromJson(message, CustomMessage.class);
        // cmd 2 adds one viewer and a chat line, cmd 3 removes one viewer without going below
        // zero, and any other cmd, including the "1" this screen sends at the end, is ignored.
        switch (Integer.valueOf(customMessage.cmd)) {
            case 2:
                liveMemberCount++;
                tv_online_num.setText("在线人数：" + liveMemberCount);
                liveChatAdapter.addData(new LiveChatBean(customMessage.userName, customMessage.userAvatar, customMessage.msg));
                chatListSize();
                break;
            case 3:
                if (liveMemberCount > 0) {
                    liveMemberCount--;
                }
                tv_online_num.setText("在线人数：" + liveMemberCount);
                break;
            default:
                break;
        }
    }

    @Override
    public void onC2CCustomMessage(String sender, String userName, String message) {
    }

    @Override
    public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> members) {
    }

    @Override
    public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> members) {
    }

    @Override
    public void onGroupDestroyed(String groupId) {
    }

    @Override
    public void onForceOffline() {
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public void onDebugLog(String message) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    //网络不好
    private void showNetBusyTips() {
        // While the banner is up, further events neither restart nor stack its timer.
        if (tv_net_error_warning.isShown()) {
            return;
        }
        tv_net_error_warning.setVisibility(View.VISIBLE);
        // The banner hides itself after 5000 ms.
        tv_net_error_warning.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_net_error_warning.setVisibility(View.GONE);
            }
        }, 5000);
    }

    //发送自定义消息
    private void sendGroupMsg(String msg, String cmd) {
        // The custom message is wrapped in an envelope whose own cmd is "CustomCmdMsg", while the
        // inner cmd carries the action such as "1".
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = PreferenceHelper.getString("username", "");
        commonJson.data.userAvatar = PreferenceHelper.getString("userimg", "");
        commonJson.data.cmd = cmd;
        commonJson.data.msg = msg;
        Gson gson = new Gson();
        // The TypeToken keeps the generic type so Gson serialises the inner CustomMessage fields.
        String data = gson.toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());

        if (imMessageMgr != null) {
            // Send errors are only logged; callers go on without waiting.
            imMessageMgr.sendGroupCustomMessage(data, new IMMessageMgr.Callback() {
                @Override
                public void onError(int errCode, String errMsg) {
                    String errInfo = "[IM] 自定义消息发送失败[" + errMsg + ":" + errCode + "]";
                    TXCLog.e(TAG, errInfo);
                }

                @Override
                public void onSuccess(Object... args) {
                }
            });
        }
    }

    //控制评论条数
    private void chatListSize() {
        // Called after each add, so the list never exceeds 50: adding a 51st line removes index 0,
        // leaving 50.
        if (liveChatAdapter.getData().size() > 50) {
            liveChatAdapter.remove(0);
        }
        // Scrolls to the newest line at the bottom.
        rv_room_chat.smoothScrollToPosition(liveChatAdapter.getData().size() - 1);
    }

    // 动态获取权限
    private void getPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);

        // Each permission's answer arrives separately through requestEach.
        rxPermission
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // At least one permission is denied
                        if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        }
                    }
                    // The camera's answer, granted or not, starts the preview into video_view; the
                    // other answers change nothing here.
                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                        txLivePusher.startCameraPreview(video_view);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // A screen closed without a confirmed end of the show stops the heartbeat, the push and the
        // camera here, and no chat message reaches it any more.
        mHeartBeatThread.stopHeartbeat();
        stopCameraPreview();
        imMessageMgr.setIMMessageListener(null);
        super.onDestroy();

        // The video view is released after the rest of the teardown, with a null check.
        if (video_view != null) {
            video_view.onDestroy();
        }
    }

    /**
     * 定时刷新直播间数据
     */
    //心跳
    protected class HeartBeatThread {
        private Handler handler;
        private Runnable heartBeatRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the field once: after stopHeartbeat sets it to null, a run that was
                // already in progress ends here without loading or rescheduling.
                Handler handler = HeartBeatThread.this.handler;
                if (null == handler) {
                    return;
                }
                // Runs on the heartbeat's own looper, not the main thread; false keeps the head
                // image from reloading.
                mPresenter.getData(broadcast_id, false);
                // Reschedules itself, so with the first one-second delay loads happen at 1 s, 6 s,
                // 11 s and so on after start.
                handler.postDelayed(heartBeatRunnable, 5 * 1000); // 5秒发送一次心跳包
            }
        };

        public HeartBeatThread() {
        }

        public void startHeartbeat() {
            // start and stop lock on the same instance, so they cannot interleave.
            synchronized (this) {
                // A second start quits the previous looper first, so two loops never run side by
                // side.
                if (null != handler && handler.getLooper() != null) {
                    // quitSafely, available from API 18, lets messages already due finish; older
                    // devices fall back to quit, which drops every pending message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        handler.getLooper().quitSafely();
                    } else {
                        handler.getLooper().quit();
                    }
                }
                HandlerThread handlerThread = new HandlerThread("HeartBeatThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
                handler.postDelayed(heartBeatRunnable, 1 * 1000); // 首次启动，延迟1秒发送一次心跳
            }
        }

        public void stopHeartbeat() {
            synchronized (this) {
                if (null != handler) {
                    // Pending runs are removed before the looper quits; setting handler to null
                    // makes later stop calls do nothing.
                    handler.removeCallbacks(heartBeatRunnable);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        handler.getLooper().quitSafely();
                    } else {
                        handler.getLooper().quit();
                    }
                    handler = null;
                }
            }
        }
    }

    @Override
    protected int getChildInflateLayout() {
        // Layout holding the video view, top bar, chat list and buttons bound above.
        return R.layout.activity_live_push;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        // The screen draws its own top bar, rl_top, instead of the default title.
        return false;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        // The status bar is set up in initViews through StatusBarUtil instead.
        return false;
    }

}
