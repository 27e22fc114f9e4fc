/*
 * Sets up process-wide services when the application starts and keeps them in static fields for
 * the rest of the app: the toast helper, a WeChat API handle registered under Constants.APP_ID,
 * and one IMMessageMgr. When a uid is already stored in preferences, it logs that user back into
 * IM with the stored uidSig. An IM failure is only logged and does not stop startup. It also
 * tracks activities in a list that rejects duplicates.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.milarix.linziculture.config.Constants;
import com.milarix.linziculture.config.MyConfig;
import com.milarix.linziculture.im.IMMessageMgr;
import com.milarix.linziculture.utils.LogUtils;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static MyApp instance;
    public static IMMessageMgr mIMMessageMgr;
    public static IWXAPI mWxApi;
    private List<Activity> activities = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object to anything called later in
        // onCreate; before onCreate runs, getInstance returns null.
        instance = this;
        ToastUtils.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        mWxApi.registerApp(Constants.APP_ID);
        mIMMessageMgr = new IMMessageMgr();
        // 已登录过的用户重新登录 IM
        String uid = PreferenceHelper.getString("uid", "");
        // With no stored uid, no IM login is attempted here, and mIMMessageMgr is created but not
        // initialized.
        if (!TextUtils.isEmpty(uid)) {
            mIMMessageMgr.initialize(uid, PreferenceHelper.getString("uidSig", ""), MyConfig.SDKAPPID, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String errInfo) {
                    // The code and the text are joined with no separator; for example, code 1 with
                    // text "err" logs "IM login: 1err".
                    LogUtils.e("MyApp", "IM login: " + code + errInfo);
                }

                @Override
                public void onSuccess(Object... args) {
                }
            });
        }
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so calling addActivity
        // twice for one activity still needs only one removeActivity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
