/*
 * Plays a live stream for one room and runs that room's group chat, likes, goods list and online
 * count. initViews sets up the views, player, chat listener and call-state listener, then asks the
 * presenter to enter the room. Once entry succeeds, onInShowSuccess loads the room details and
 * joins the chat group, and only after the join does playback start and an entry message go out.
 * Custom group messages drive the online count and the end-of-live alert. Every way out sets
 * leaving before the OutShow request, so that onOutShowSuccess (announce exit, quit group, stop,
 * finish) or showError closes the screen.
 */
package com.milarix.linziculture.ui.activity;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.milarix.linziculture.contract.LivePlayerView;
import com.milarix.linziculture.im.IMMessageMgr;
import com.milarix.linziculture.presenter.LivePlayerPresenter;
import com.milarix.linziculture.ui.adapter.LiveGoodsAdapter;
import com.milarix.linziculture.ui.adapter.liveChatAdapter;
import com.milarix.linziculture.ui.widget.InputTextMsgDialog;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.TXPhoneStateListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 直播页面
 */
public class LivePlayActivity extends BaseActivity<LivePlayerPresenter> implements LivePlayerView, ITXLivePlayListener, IMMessageMgr.IMMessageListener {

    /**
     * Created in initViews but bound to video_view and started only after the chat group join
     * succeeds; it is also handed to the call-state listener, and it is stopped in stopPlay and
     * again in onDestroy.
     */
    private TXLivePlayer mLivePlayer;//播放类

    @BindView(R.id.video_view)
    TXCloudVideoView video_view;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.iv_close_live)
    ImageView iv_close_live;

    @BindView(R.id.civ_push_head)
    CircleImageView civ_push_head;

    @BindView(R.id.tv_push_name)
    TextView tv_push_name;

    @BindView(R.id.tv_online_num)
    TextView tv_online_num;

    @BindView(R.id.tv_live_gg)
    TextView tv_live_gg;

    @BindView(R.id.tv_input)
    TextView tv_input;

    @BindView(R.id.rv_room_chat)
    RecyclerView rv_room_chat;

    @BindView(R.id.iv_goods)
    ImageView iv_goods;

    @BindView(R.id.iv_live_zan)
    ImageView iv_live_zan;

    @BindView(R.id.tv_live_zan)
    TextView tv_live_zan;


    /**
     * Replaced by the intent extra in initViews. It is used as the room id for every presenter
     * call, as the chat group id for join and quit, and as zb_id when opening a goods detail.
     */
    private String broadcast_id = "";

    /**
     * Built on the first goods tap and reused afterwards, so its count text and goods list are
     * filled from liveDetailBean only once.
     */
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rv_live_goods;
    private TextView tv_live_goods_num;
    private TextView tv_cl;
    /**
     * Stream address from the intent; when it is empty, a successful join still announces entry
     * but starts no playback.
     */
    private String playUrl = "";
    /**
     * Stays null until onGetDataSuccess; the goods and like taps return early while it is null,
     * and onDZSuccess flips its like fields.
     */
    private LiveDetailBean liveDetailBean;

    private liveChatAdapter liveChatAdapter;
    private LiveGoodsAdapter liveGoodsAdapter;

    private IMMessageMgr imMessageMgr;
    private AlertView mAlertView;

    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Draft chat text kept across dialogs: each new dialog is seeded with it, inputText updates
     * it, and it is cleared only after a send succeeds.
     */
    private String editText = "";
    /**
     * Set before every OutShow request, so showError knows a failed leave must still finish the
     * screen.
     */
    private boolean leaving;
    /**
     * Seeded from the room details, raised by each entry message (cmd 2) and lowered by each exit
     * message (cmd 3), never below zero.
     */
    private int liveMemberCount = 0;


    /**
     * Registered in initPhoneListener and unregistered in onDestroy.
     */
    private PhoneStateListener mPhoneListener = null;

    @Override
    protected LivePlayerPresenter createPresenter() {
        return new LivePlayerPresenter(this);
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        // ADJUST_NOTHING stops the window from resizing when the chat keyboard opens, so the video
        // and overlay keep their layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every permission result reaches an empty branch, so setup goes on whatever the user
        // chooses.
        getPermissions();
        broadcast_id = getIntent().getStringExtra("broadcast_id");
        playUrl = getIntent().getStringExtra("playUrl");

        StatusBarUtil.setTranslucentForImageView(this, 0, rl_top);
        tv_live_gg.getBackground().setAlpha(150);

        rv_room_chat.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short chat list pinned to the bottom, next to the input
        // bar.
        manager.setStackFromEnd(true);// 去掉底部空白
        rv_room_chat.setLayoutManager(manager);
        liveChatAdapter = new liveChatAdapter(this, R.layout.item_live_chat);
        rv_room_chat.setAdapter(liveChatAdapter);

        /**
         * 初始化播放器
         * */
        mLivePlayer = new TXLivePlayer(this);
        // Player events come back to onPlayEvent in this activity.
        mLivePlayer.setPlayListener(this);

        /**
         * 聊天连接
         * */
        imMessageMgr = MyApp.mIMMessageMgr;
        // Registered before entering the room so group messages that arrive right after the join
        // reach this screen.
        imMessageMgr.setIMMessageListener(this);

        initPhoneListener();

        // The loading hub stays up until PLAY_BEGIN arrives or showError gets the not-started
        // error.
        showLodingHub();

        // Starts the entry chain: InShow, then onInShowSuccess, then getData and the group join,
        // then playback.
        mPresenter.InShow(broadcast_id);
    }

    //返回键同关闭按钮，离开直播间；进入或离开被拒绝时，返回键仍关闭页面（见 showError）
    @Override
    public void onBackPressedSupport() {
        // super is not called, so the screen stays open until the OutShow reply arrives and
        // onOutShowSuccess or showError finishes it.
        leaving = true;
        mPresenter.OutShow(broadcast_id);
    }

    @OnClick({R.id.iv_close_live, R.id.iv_goods, R.id.iv_live_zan, R.id.tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_live:
                // Leaving waits for the server's OutShow reply. The group quit, the stop and
                // finish all happen in onOutShowSuccess; if OutShow fails, showError finishes.
                leaving = true;
                mPresenter.OutShow(broadcast_id);
                break;
            case R.id.iv_goods:
                // Taps before the room details have loaded are ignored.
                if (liveDetailBean == null) return;
                if (!ListUtil.isEmptyList(liveDetailBean.getGoods())) {
                    showbottomSheetDialog();
                } else {
                    showToast("暂无商品");
                }
                break;
            case R.id.iv_live_zan:
                if (liveDetailBean == null) return;
                // The like icon and count change only in onDZSuccess, after the server replies, so
                // a failed request leaves them as they were.
                mPresenter.dz(broadcast_id);
                break;
            case R.id.tv_input:
                showInputMsgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a fresh dialog seeded with the saved draft; the previous dialog object is
     * simply dropped.
     */
    private void showInputMsgDialog() {
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(this, editText);
        Display display = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams attributes = inputTextMsgDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Stretches the dialog to the full screen width.
        attributes.width = display.getWidth(); //宽度设置为屏幕
        inputTextMsgDialog.getWindow().setAttributes(attributes);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.setCanceledOnTouchOutside(true);

        // STATE_VISIBLE opens the keyboard together with the dialog.
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            @Override
            public void inputText(String msg) {
                editText = msg;
            }

            @Override
            public void SendText(final String text) {
                // The sender's own line is added to the chat list here, in the send callback,
                // using the stored username and avatar.
                imMessageMgr.sendGroupTextMessage(PreferenceHelper.getString("username", ""),
                        PreferenceHelper.getString("userimg", ""), text,
                        new IMMessageMgr.Callback() {
                            @Override
                            public void onSuccess(Object... args) {
                                if (inputTextMsgDialog != null) {
                                    inputTextMsgDialog.hideKeyboard();
                                    inputTextMsgDialog.dismiss();
                                }
                                editText = "";
                                liveChatAdapter.addData(new LiveChatBean(PreferenceHelper.getString("username", ""),
                                        PreferenceHelper.getString("userimg", ""), text));
                                chatListSize();
                            }

                            @Override
                            public void onError(int errCode, String errInfo) {
                                LogUtils.e("wenchuang", "sendGroupTextMessage()" + "code=" + errCode + "errInfo=" + errInfo);
                                // With error code 9520 the line is still shown locally. Any other
                                // error is only logged, and the dialog stays open with the draft
                                // kept.
                                if (errCode == 9520) {
                                    liveChatAdapter.addData(new LiveChatBean(PreferenceHelper.getString("username", ""),
                                            PreferenceHelper.getString("userimg", ""), text));
                                    chatListSize();
                                }
                            }
                        });
            }
        });
    }

    //隐藏键盘
    public void hideKeyboard() {
        // Needs a focused view in the window, because the window token comes from getCurrentFocus.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * The first call inflates the sheet and fills it from liveDetailBean.getGoods(); later calls
     * only show it again.
     */
    private void showbottomSheetDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View root = this.getLayoutInflater().inflate(R.layout.dialog_live_goods, null);
            bottomSheetDialog.setContentView(root);

            // Takes the sheet's design container so its behaviour can be changed; with hideable
            // false the sheet cannot be dragged off, and tv_cl dismisses it.
            View view = bottomSheetDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
            // Clears the container's background so the inflated layout's own background shows.
            view.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            tv_cl = root.findViewById(R.id.tv_cl);
            tv_cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            tv_live_goods_num = root.findViewById(R.id.tv_live_goods_num);
            // The count comes from the goods list at build time; for example, three goods give
            // "共3款商品".
            tv_live_goods_num.setText("共" + liveDetailBean.getGoods().size() + "款商品");
            rv_live_goods = root.findViewById(R.id.rv_live_goods);
            rv_live_goods.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_live_goods.setLayoutManager(manager);
            liveGoodsAdapter = new LiveGoodsAdapter(this, R.layout.item_live_goods);
            rv_live_goods.setAdapter(liveGoodsAdapter);
            liveGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.but_gm:
                            // The buy button opens the goods detail with the item's id and type
                            // and this room's id.
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", liveGoodsAdapter.getData().get(position).getGood_id());
                            intent.putExtra("type", liveGoodsAdapter.getData().get(position).getType());
                            intent.putExtra("zb_id", broadcast_id);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
            liveGoodsAdapter.replaceData(liveDetailBean.getGoods());

        }
        bottomSheetDialog.show();
    }


    @Override
    public void onGetDataSuccess(BaseModel<LiveDetailBean> model) {
        activityIsHave();
        // Only "1" shows the goods button; any other value leaves it as the layout set it.
        if (model.getData().getIs_sj().equals("1")) {
            iv_goods.setVisibility(View.VISIBLE);
        }
        liveDetailBean = model.getData();
        // The number string is parsed as the starting online count; for example, "12" shows
        // "在线人数：12".
        liveMemberCount = Integer.valueOf(model.getData().getNumber());

        GlideUtil.loadImg(this, model.getData().getImg(), civ_push_head);
        tv_push_name.setText(model.getData().getNickname());
        tv_online_num.setText("在线人数：" + liveMemberCount);

        tv_live_gg.setText(model.getData().getContent());
        tv_live_zan.setText(model.getData().getZan() + "");
        // In this code "2" means the viewer has liked, shown with the selected icon; onDZSuccess
        // toggles between "2" and "1".
        if (model.getData().getIs_zan().equals("2")) {
            iv_live_zan.setBackgroundResource(R.mipmap.live_icon_dz_selected);
        } else {
            iv_live_zan.setBackgroundResource(R.mipmap.live_icon_dz);
        }
    }

    @Override
    public void onInShowSuccess(BaseModel<String> model) {
        activityIsHave();
        // Room details are requested only after the server accepts the entry.
        mPresenter.getData(broadcast_id);
        imMessageMgr.jionGroup(broadcast_id, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... args) {
                if (!TextUtils.isEmpty(playUrl)) {
                    // Chooses RTMP or FLV playback from the URL; see getPlayType.
                    int type = getPlayType(playUrl);
                    //启动播放
                    mLivePlayer.setPlayerView(video_view);  // 绑定视频组件
                    mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN); // 设置铺满
                    mLivePlayer.startPlay(playUrl, type);   // 开始播放
                }
                // Sent after the join so that it reaches the group; receivers handle cmd 2 by
                // raising their online count.
                sendGroupMsg("加入直播间", String.valueOf(2));
            }

            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.e("wenchuang", "jionGroup()" + "code=" + errCode + "errInfo=" + errInfo);
            }
        });
    }

    @Override
    public void onOutShowSuccess(BaseModel<String> model) {
        activityIsHave();
        // The leave message goes out while still a member, so other viewers' counts go down.
        sendGroupMsg("退出直播间", String.valueOf(3));
        imMessageMgr.quitGroup(broadcast_id, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... args) {
            }

            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.e("wenchuang", "quitGroup()" + "code=" + errCode + "errInfo=" + errInfo);
            }
        });
        stopPlay();
        finish();
    }

    @Override
    public void onDZSuccess(BaseModel<String> model) {
        // Toggles the local state to match the server. For example, is_zan "2" with 10 likes
        // becomes "1" with 9 and the plain icon; otherwise 10 becomes 11 with the selected icon.
        if (liveDetailBean.getIs_zan().equals("2")) {

            liveDetailBean.setIs_zan("1");
            liveDetailBean.setZan(liveDetailBean.getZan() - 1);

            iv_live_zan.setBackgroundResource(R.mipmap.live_icon_dz);
            tv_live_zan.setText(liveDetailBean.getZan() + "");
        } else {

            liveDetailBean.setIs_zan("2");
            liveDetailBean.setZan(liveDetailBean.getZan() + 1);

            iv_live_zan.setBackgroundResource(R.mipmap.live_icon_dz_selected);
            tv_live_zan.setText(liveDetailBean.getZan() + "");
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // While leaving, any error ends the screen, so a failed OutShow cannot trap the user.
        if (leaving) {
            finish();
            return;
        }
        // Only this exact message shows an alert; other errors are left to the base class.
        if (error.equals("直播暂未开启")) {
            // The hub is cancelled first so it does not sit over the alert.
            cancelHub();
            showPlayError("直播暂未开启");
        }
    }

    /*************************** 视屏播放回调 ***************************/
    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN:
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN");
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:  //视频播放开始
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_EVT_PLAY_BEGIN");
                // The first frame is playing, so the loading hub set up in initViews or on
                // PLAY_LOADING is removed.
                cancelHub();
                break;
            // A lost connection and the end of the stream share one alert, whose OK button leaves
            // the room.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:  //视频播放结束
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_ERR_NET_DISCONNECT");
                showPlayError("网络异常，或直播已结束！");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:  //视屏加载中
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_EVT_PLAY_LOADING");
                // The hub is shown only when no alert is up, so buffering cannot cover an end or
                // error alert; with no alert ever created, it always shows.
                if (null != mAlertView) {
                    if (!mAlertView.isShowing()) {
                        showLodingHub();
                    }
                } else {
                    showLodingHub();
                }
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                LogUtils.e("wenchuang", "TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION");
                break;
        }
    }


    /**
     * The listener is removed first so teardown events no longer reach onPlayEvent; stopPlay(true)
     * also clears the last frame.
     */
    private void stopPlay() {
        if (null != mLivePlayer) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * 聊天
     */
    @Override
    public void onGroupTextMessage(String groupId, String userId, String userName, String userAvatar, String message) {
        // Incoming chat text from other members goes through the same capped list as local lines.
        liveChatAdapter.addData(new LiveChatBean(userName, userAvatar, message));
        chatListSize();
    }

    @Override
    public void onGroupCustomMessage(String groupId, String userId, String message) {
        // The custom payload's cmd string is parsed to an int to pick the action.
        CustomMessage cm = new Gson().fromJson(message, CustomMessage.class);
        switch (Integer.valueOf(cm.cmd)) {
            // cmd 1 shows an alert whose OK button leaves the room.
            case 1:
                showAlert("直播已结束");
                break;
            case 2:
                // Each entry message raises the count; for example, 5 becomes 6, and the entry
                // text is added to the chat.
                liveMemberCount++;
                tv_online_num.setText("在线人数：" + liveMemberCount);
                liveChatAdapter.addData(new LiveChatBean(cm.userName, cm.userAvatar, cm.msg));
                chatListSize();
                break;
            case 3:
                // Exit messages never take the count below zero; with a count of 0, the display
                // stays at 0.
                if (liveMemberCount > 0) {
                    liveMemberCount--;
                }
                tv_online_num.setText("在线人数：" + liveMemberCount);
                break;
            default:
                break;
        }
    }

    /**
     * These IM and player callbacks are left empty, so those events have no effect on this screen.
     */
    @Override
    public void onC2CCustomMessage(String userId, String userName, String message) {

    }

    @Override
    public void onForceOffline() {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> members) {

    }

    @Override
    public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> members) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onPusherChanged() {

    }

    /**
     * Replaces mAlertView, which onPlayEvent checks before showing the loading hub; OK starts the
     * same leave path as the close button.
     */
    private void showAlert(String info) {
        mAlertView = new AlertView("提示", info, null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    leaving = true;
                    mPresenter.OutShow(broadcast_id);
                }
            }
        });
        mAlertView.show();
    }


    /**
     * Wraps the text in a CommonJson whose outer cmd is "CustomCmdMsg" and whose inner cmd is
     * msgType ("2" entry, "3" exit). On success the text is also added to this user's own chat
     * list.
     */
    private void sendGroupMsg(String msg, String msgType) {
        CommonJson<CustomMessage> commonJson = new CommonJson<CustomMessage>();
        commonJson.cmd = "CustomCmdMsg";
        commonJson.data = new CustomMessage();
        commonJson.data.userName = PreferenceHelper.getString("username", "");
        commonJson.data.userAvatar = PreferenceHelper.getString("userimg", "");
        commonJson.data.cmd = msgType;
        commonJson.data.msg = msg;

        Gson gson = new Gson();
        String jsonMsg = gson.toJson(commonJson, new TypeToken<CommonJson<CustomMessage>>() {
        }.getType());
        // Without an IM manager, nothing is sent and nothing is added to the chat.
        if (imMessageMgr != null) {
            imMessageMgr.sendGroupCustomMessage(jsonMsg, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String errInfo) {
                    String errMsg = "[IM] 自定义消息发送失败[" + errInfo + ":" + code + "]";
                    TXCLog.e(TAG, errMsg);
                }

                @Override
                public void onSuccess(Object... args) {
                    liveChatAdapter.addData(new LiveChatBean(PreferenceHelper.getString("username", ""),
                            PreferenceHelper.getString("userimg", ""), msg));
                    chatListSize();
                }
            });
        }
    }


    /**
     * Called after every single add, so once the list passes 50 items the oldest is dropped; for
     * example, the 51st message removes item 0, keeping 50. It then scrolls to the newest item.
     */
    private void chatListSize() {
        if (liveChatAdapter.getData().size() > 50) {
            liveChatAdapter.remove(0);
        }
        // 动态显示底部数据
        rv_room_chat.smoothScrollToPosition(liveChatAdapter.getData().size() - 1);
    }

    protected int getPlayType(String url) {
        int playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        if (url.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        return playType;
    }

    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    } else {
                    }
                });
    }

    private void initPhoneListener() {
        if (mLivePlayer != null) {
            // The listener is given the player and registered for call-state changes only; it is
            // skipped if no player exists.
            mPhoneListener = new TXPhoneStateListener(mLivePlayer);
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_NONE unregisters the listener from call-state updates.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mPhoneListener = null;
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_live_play;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Shown for a stream that has not started, a lost connection or the end of the stream; OK sets
     * leaving and asks the server to leave.
     */
    private void showPlayError(String info) {
        mAlertView = new AlertView("提示", info, null, new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    leaving = true;
                    mPresenter.OutShow(broadcast_id);
                }
            }
        });
        mAlertView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player and releases the video view even when the screen closes without going
        // through OutShow.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (video_view != null) {
            video_view.onDestroy();
        }
        unInitPhoneListener();
        // Group messages no longer reach this destroyed screen.
        imMessageMgr.setIMMessageListener(null);
    }
}
