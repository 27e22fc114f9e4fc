/*
 * Shows the signed-in user's profile screen and sends taps on its rows to other activities. On
 * setup it registers with EventBus and, if a "uid" is stored in preferences, asks MyInfoPresenter
 * for profile data; a MyEvent posted later triggers the same reload. onGetDataSuccess caches the
 * profile in myInfoBean, fills the header, stores the nickname and image in preferences, pushes
 * them to the IM profile and sets the unread badge. The shop row reads the cached myInfoBean,
 * while the live button asks the presenter for live status and onGetLiveStatusSuccess picks the
 * next screen from it. Logout clears the stored credentials and restarts HomeActivity in a fresh
 * task.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.milarix.linziculture.Event.MyEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.MyInfoBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.MyInfoView;
import com.milarix.linziculture.presenter.MyInfoPresenter;
import com.milarix.linziculture.ui.activity.AboutActivity;
import com.milarix.linziculture.ui.activity.ApplyLiveActivity;
import com.milarix.linziculture.ui.activity.ApplyShopActivity;
import com.milarix.linziculture.ui.activity.ConversationListActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.LiveSetActivity;
import com.milarix.linziculture.ui.activity.MyAddressActivity;
import com.milarix.linziculture.ui.activity.MyCollectionActivity;
import com.milarix.linziculture.ui.activity.MyGzActivity;
import com.milarix.linziculture.ui.activity.MyInfoActivity;
import com.milarix.linziculture.ui.activity.MyTrainListActivity;
import com.milarix.linziculture.ui.activity.OrderActivity;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MyInfoView for its own presenter, so every presenter result comes back through the
 * callbacks below; the BindView fields are filled by MyFragment_ViewBinding and set back to null
 * when it unbinds.
 */
public class MyFragment extends BaseFragment<MyInfoPresenter> implements MyInfoView {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ll_my_info)
    LinearLayout ll_my_info;
    @BindView(R.id.but_kb)
    Button but_kb;
    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;
    @BindView(R.id.ll_shop_rz)
    LinearLayout ll_shop_rz;
    @BindView(R.id.ll_my_px)
    LinearLayout ll_my_px;
    @BindView(R.id.ll_my_msg)
    LinearLayout ll_my_msg;
    @BindView(R.id.ll_my_address)
    LinearLayout ll_my_address;
    @BindView(R.id.ll_my_gz)
    LinearLayout ll_my_gz;
    @BindView(R.id.ll_my_sc)
    LinearLayout ll_my_sc;
    @BindView(R.id.ll_about_us)
    LinearLayout ll_about_us;
    @BindView(R.id.tv_v)
    TextView tv_v;
    @BindView(R.id.but_out_login)
    Button but_out_login;
    @BindView(R.id.bbtv_msg)
    BGABadgeTextView bbtv_msg;
    /**
     * Logout confirmation dialog; a new one is built on each logout tap.
     */
    private AlertView mAlertView;
    /**
     * Last profile returned by either getData or getLiveStatus; it stays null until the first
     * reply arrives, and until then the shop row ignores taps.
     */
    private MyInfoBean myInfoBean;

    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    protected MyInfoPresenter createPresenter() {
        // The presenter is handed this fragment as its view, which is how onGetDataSuccess and
        // onGetLiveStatusSuccess get called.
        return new MyInfoPresenter(this);
    }

    /**
     * Delivered on the main thread because the reload it starts ends in view updates. Any
     * BaseEvent reaches this method, but only a MyEvent triggers a reload; other subclasses are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (null == event) return;
        if (event instanceof MyEvent) {
            mPresenter.getData();
        }
    }


    /**
     * Left empty; taps on the bound views are routed to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initViews() {
        // Must stay paired with the unregister in onDestroy, otherwise the bus keeps delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        // With no stored uid (the default when the key is absent) no request is made, so the
        // header and badge keep whatever the layout defines.
        if (!TextUtils.isEmpty(PreferenceHelper.getString("uid", ""))) {
            mPresenter.getData();
        }
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my;
    }

    /**
     * Time in ms of the last tap on but_kb; 0 means it has not been tapped yet.
     */
    private long mLastClickTime = 0;

    /**
     * Each bound id either starts an activity directly or, for the shop row, live button and
     * logout, first checks state or asks for confirmation.
     */
    @OnClick({R.id.ll_my_info, R.id.but_kb, R.id.ll_my_order, R.id.ll_shop_rz, R.id.ll_my_px, R.id.ll_my_msg, R.id.ll_my_address, R.id.ll_my_gz, R.id.ll_my_sc, R.id.ll_about_us, R.id.but_out_login})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_my_info:
                intent = new Intent(mContext, MyInfoActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_order:
                intent = new Intent(mContext, OrderActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_shop_rz:
                // Status "0" or "1" opens ApplyShopActivity with the status passed on, "2" only
                // shows a toast, "3" shows a toast and reopens the application screen; any other
                // value does nothing.
                if (null == myInfoBean) return;
                if (myInfoBean.getShop_status().equals("0") || myInfoBean.getShop_status().equals("1")) {
                    intent = new Intent(mContext, ApplyShopActivity.class);
                    intent.putExtra("status", myInfoBean.getShop_status());
                    mContext.startActivity(intent);
                } else if (myInfoBean.getShop_status().equals("2")) {
                    showToast("您已入驻");
                } else if (myInfoBean.getShop_status().equals("3")) {
                    showToast("您的入驻审核不通过，请重新认证");
                    intent = new Intent(mContext, ApplyShopActivity.class);
                    intent.putExtra("status", myInfoBean.getShop_status());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.ll_my_px:
                intent = new Intent(mContext, MyTrainListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_msg:
                intent = new Intent(mContext, ConversationListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_address:
                intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("id", "");
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_gz:
                intent = new Intent(mContext, MyGzActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_sc:
                intent = new Intent(mContext, MyCollectionActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_about_us:
                intent = new Intent(mContext, AboutActivity.class);
                intent.putExtra("from", "1");
                mContext.startActivity(intent);
                break;
            case R.id.but_kb:
                // Throttles live-status requests: a tap at 5000 ms sends one, a tap at 5600 ms is
                // ignored (600 is not over 1000) but still moves mLastClickTime to 5600, so the
                // next request needs a tap after 6600 ms.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                    mPresenter.getLiveStatus();
                }
                mLastClickTime = System.currentTimeMillis();
                break;
            case R.id.but_out_login:
                // The dialog has a cancel button plus one other button; that other button is the
                // only entry in the array, so it reports position 0.
                mAlertView = new AlertView("提示", "是否退出登录？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    //弹窗item的点击事件
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            // IM is shut down before the stored identity is cleared so it stops
                            // using the old login.
                            TUIKit.unInit();//SDK 反初始化，更改登录IM状态
                            // Clearing uid makes the next initViews skip the profile request.
                            PreferenceHelper.putString("uid", "");
                            PreferenceHelper.putString("uidSig", "");
                            PreferenceHelper.putString("username", "");
                            PreferenceHelper.putString("userimg", "");
                            Intent intent2 = new Intent(mContext, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task, so Back cannot return to screens opened while signed
                            // in.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                        }
                    }
                });
                mAlertView.show();
                break;
        }
    }

    /**
     * Sends the nickname and image to the IM self profile under the two Tag_Profile_IM keys; the
     * outcome is only logged, with no retry and no message to the user.
     */
    private void upIMInfo(String nick, String img) {
        HashMap<String, Object> profileParams = new HashMap<>();
        profileParams.put("Tag_Profile_IM_Nick", nick);
        profileParams.put("Tag_Profile_IM_Image", img);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("修改im信息", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("修改im信息", "modifySelfProfile success");
            }
        });
    }

    @Override
    public void onEditDataSuccess(BaseModel<String> baseModel) {

    }

    @Override
    public void onGetDataSuccess(BaseModel<MyInfoBean> baseModel) {
        // Cached first so the shop row can use this profile as soon as the reply is in.
        myInfoBean = baseModel.getData();
        PreferenceHelper.putString("username", baseModel.getData().getNickname());
        PreferenceHelper.putString("userimg", baseModel.getData().getImg());
        GlideUtil.loadBorderRadiusImg(mContext, baseModel.getData().getImg(), iv_head);
        tv_nick.setText(baseModel.getData().getNickname());
        tv_tel.setText(baseModel.getData().getTrue_mobile());
        upIMInfo(baseModel.getData().getNickname(), baseModel.getData().getImg());
        // The "ready" string is parsed as an unread count; an empty value leaves the badge as it
        // was. Above 99 the badge reads "99+", 1 to 99 shows the number (7 shows "7"), and 0 or
        // less hides it. Both visible branches apply the same size, colours, margins and
        // right-centre placement with dragging off.
        if (!TextUtils.isEmpty(baseModel.getData().getReady())) {
            int msg_num = Integer.valueOf(baseModel.getData().getReady());
            if (msg_num > 0) {
                if (msg_num > 99) {
                    bbtv_msg.showCirclePointBadge();//消息显示为“99+”
                    bbtv_msg.showTextBadge("99+");
                    bbtv_msg.getBadgeViewHelper().setBadgeTextSizeSp(11);
                    bbtv_msg.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
                    bbtv_msg.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
                    bbtv_msg.getBadgeViewHelper().setDragable(false);
                    bbtv_msg.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
                    bbtv_msg.getBadgeViewHelper().setBadgeVerticalMarginDp(0);
                    bbtv_msg.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightCenter);
                } else {
                    bbtv_msg.showCirclePointBadge();
                    bbtv_msg.showTextBadge(msg_num + "");
                    bbtv_msg.getBadgeViewHelper().setBadgeTextSizeSp(11);
                    bbtv_msg.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
                    bbtv_msg.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
                    bbtv_msg.getBadgeViewHelper().setDragable(false);
                    bbtv_msg.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
                    bbtv_msg.getBadgeViewHelper().setBadgeVerticalMarginDp(0);
                    bbtv_msg.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightCenter);
                }
            } else {
                bbtv_msg.hiddenBadge();
            }
        }
    }

    /**
     * Replaces the cached profile, so a later shop-row tap sees these values. Status "0" or "1"
     * opens ApplyLiveActivity with status and shop_status, "2" opens LiveSetActivity with
     * shop_status, "3" shows a toast and reopens ApplyLiveActivity; other values do nothing.
     */
    @Override
    public void onGetLiveStatusSuccess(BaseModel<MyInfoBean> baseModel) {
        myInfoBean = baseModel.getData();
        if (null == myInfoBean) return;
        Intent intent = null;
        if (myInfoBean.getStatus().equals("0") || myInfoBean.getStatus().equals("1")) {
            intent = new Intent(mContext, ApplyLiveActivity.class);
            intent.putExtra("status", myInfoBean.getStatus());
            intent.putExtra("shop_status", myInfoBean.getShop_status());
            mContext.startActivity(intent);
        } else if (myInfoBean.getStatus().equals("2")) {
            intent = new Intent(mContext, LiveSetActivity.class);
            intent.putExtra("shop_status", myInfoBean.getShop_status());
            mContext.startActivity(intent);
        } else if (myInfoBean.getStatus().equals("3")) {
            showToast("您的开播审核不通过，请重新认证");
            intent = new Intent(mContext, ApplyLiveActivity.class);
            intent.putExtra("status", myInfoBean.getStatus());
            intent.putExtra("shop_status", myInfoBean.getShop_status());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> baseModel, String path) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event subscription opened in initViews.
        EventBus.getDefault().unregister(this);
    }
}
