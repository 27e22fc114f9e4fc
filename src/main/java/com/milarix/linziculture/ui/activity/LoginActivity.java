/*
 * Logs a user in with a phone number and an SMS code. Tapping the code link asks the presenter to
 * send an SMS; once that succeeds, a 120-second countdown blocks the link. Login shows a progress
 * hub and calls the presenter. On success, the IM manager held by MyApp is initialised with the
 * returned uid and signature. Only when that IM step succeeds are the user fields stored in
 * preferences, a LoginEvent posted and the screen closed. The countdown is cancelled in onDestroy.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.milarix.linziculture.Event.LoginEvent;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.LoginResponse;
import com.milarix.linziculture.contract.LoginView;
import com.milarix.linziculture.im.IMMessageMgr;
import com.milarix.linziculture.presenter.LoginPresenter;
import com.milarix.linziculture.ui.widget.ClearEditText;
import com.milarix.linziculture.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    // IM SDK app id placeholder
    private static final int IM_SDK_APP_ID = 0;

    @BindView(R.id.et_tel)
    ClearEditText et_tel;
    @BindView(R.id.tv_get_yzm)
    TextView tv_get_yzm;
    @BindView(R.id.et_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.but_login)
    Button but_login;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_xy)
    TextView tv_xy;

    private IMMessageMgr mIMMessageMgr;
    private MyCount mMyCount;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    @OnClick({R.id.tv_get_yzm, R.id.but_login, R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                // Input is trimmed, so a number made only of spaces counts as empty. The SMS
                // branch checks only the phone, while login checks both fields.
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                mPresenter.SendSms(et_tel.getText().toString().trim());
                break;
            case R.id.but_login:
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_yzm.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                // The hub stays up until the IM callback calls cancelHub, on either success or
                // error.
                showLodingHub("正在登录");
                mPresenter.Login(et_tel.getText().toString().trim(), et_yzm.getText().toString().trim());
                break;
            case R.id.tv_xy:
                Intent intent = new Intent(mContext, AboutActivity.class);
                intent.putExtra("from", "0");
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoginSuccess(BaseModel<LoginResponse> model) {
        activityIsHave();

        //初始化IM
        mIMMessageMgr = MyApp.mIMMessageMgr;
        // The server login has already succeeded here, but nothing is stored until IM init
        // succeeds. An IM error leaves preferences untouched and the screen open for a retry.
        mIMMessageMgr.initialize(model.getData().getUid(), model.getData().getUserSig(), IM_SDK_APP_ID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                LogUtils.e("wenchuang", "code=" + code + "errInfo=" + errInfo);
                // The code and the message are joined with no separator between them.
                showToast(code + errInfo);
                cancelHub();
            }

            @Override
            public void onSuccess(Object... args) {
                cancelHub();
                //存储数据
                PreferenceHelper.putString("uid", model.getData().getUid());
                PreferenceHelper.putString("uidSig", model.getData().getUserSig());
                PreferenceHelper.putString("username", model.getData().getNickname());
                PreferenceHelper.putString("userimg", model.getData().getImg());
                EventBus.getDefault().post(new LoginEvent(""));
                finish();

            }
        });

    }

    @Override
    public void onSendSmsSuccess(BaseModel<String> model) {
        // Skips the toast and the timer when the activity is already closing.
        if (!isFinishing()) {
            showToast("发送成功");
            // Stops any running countdown first, so two timers never write to the same link.
            if (mMyCount != null) {
                mMyCount.cancel();
            }
            // Runs for 120,000 ms in total and ticks every 1,000 ms.
            mMyCount = new MyCount(120 * 1000, 1000, tv_get_yzm);
            mMyCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each tick shows the remaining whole seconds and keeps the link unclickable; the finish call
     * restores the label and clickability. Being an inner class, it keeps a reference to the
     * activity until it is cancelled.
     */
    public class MyCount extends CountDownTimer {
        private TextView btn;

        public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计数过程
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            //计数完成
            btn.setText("获取验证码");
            btn.setClickable(true);
        }
    }
}
