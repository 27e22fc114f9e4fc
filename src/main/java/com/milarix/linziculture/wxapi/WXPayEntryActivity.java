/*
 * Receives the outcome of a WeChat Pay request. Each intent that arrives, whether in onCreate or
 * onNewIntent, goes to MyApp.mWxApi, which calls back onResp on this handler. For a pay response,
 * onResp shows a toast chosen by the error code. On success it also posts an OrderEvent for order
 * screens to reload, and opens the order list when the stored wxType is "0". The activity closes
 * itself after every response.
 */
package com.milarix.linziculture.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milarix.linziculture.Event.OrderEvent;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.ui.activity.OrderActivity;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果。wxType：发起支付的页面，"0" 确认订单，"1" 订单列表，"2" 订单详情。
 * 成功时刷新订单（确认订单页进入我的订单），失败或取消时提示，订单留待支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the SDK's result from the intent and calls onReq or onResp on this
        // handler, so nothing else in this class needs to run first.
        MyApp.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery, because a running instance
        // can be handed a second result here.
        setIntent(intent);
        MyApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not payments skip the toasts entirely but still reach finish() below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(UIUtils.getContext(), "支付成功");
                EventBus.getDefault().post(new OrderEvent(""));
                // wxType comes from preferences, so the screen that starts the payment must store
                // it beforehand. When nothing is stored, the default is used and no screen opens.
                if ("0".equals(PreferenceHelper.getString("wxType", ""))) {
                    startActivity(new Intent(this, OrderActivity.class));
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(UIUtils.getContext(), "支付已取消");
            } else {
                ToastUtils.showToast(UIUtils.getContext(), "支付失败");
            }
        }
        // This runs for every response type, so the activity never stays open after handling a
        // callback.
        finish();
    }
}
