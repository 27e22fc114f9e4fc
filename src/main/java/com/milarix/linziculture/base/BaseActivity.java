/*
 * Base activity for screens that use a presenter: onCreate creates the presenter, registers the
 * activity with MyApp, then either wraps the child layout in a shared toolbar layout or uses it
 * alone, styles the status bar, binds ButterKnife and finally calls initViews. Boolean hooks that
 * subclasses override decide fullscreen mode, the status bar colour and whether the shared title
 * layout is used. One progress HUD field is shared by the show and cancel methods. onDestroy
 * unregisters from MyApp, dismisses the HUD and detaches the presenter. As the BaseView it turns
 * errors into toasts and leaves the other callbacks empty.
 */
package com.milarix.linziculture.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.milarix.linziculture.MyApp;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.base.mvp.BaseView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 功能描述:Present层抽取基类
 */

public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements View.OnClickListener, BaseView {
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext = null;
    protected P mPresenter;
    /**
     * Filled only by initTitleView, so these stay null when isUseDefaultTitleLayout returns false;
     * the title setters below skip null views, so in that case they do nothing.
     */
    protected Toolbar mToolbar;
    protected LinearLayout public_title_right;
    protected TextView tv_public_title_right;
    protected ImageView iv_public_title_right;
    protected TextView public_title;
    /**
     * Colour resource painted by loadStateBar; setColorId replaces it first when
     * isNeedColortatusBar returns true.
     */
    protected int mColorId = R.color.statusbar_theme;
    protected LinearLayout ll_public_view;
    protected FrameLayout fl_content;

    protected abstract void initViews();

    protected abstract P createPresenter();

    protected abstract int getChildInflateLayout();

    /**
     * Hook: returning true makes initStateBar switch mColorId to home_bom_01 before the bar is
     * coloured.
     */
    protected boolean isNeedColortatusBar() {
        return false;
    }

    /**
     * Hook: returning false skips the dark icons and the colouring, leaving the window's default
     * status bar.
     */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }


    /**
     * Hook: true puts the child layout inside layout_public_with_title; false sets the child
     * layout as the whole content and fills no toolbar fields.
     */
    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    /**
     * Hook for fullscreen screens shown over the lock screen; it adds window flags in onCreate and
     * hides the system bars in onStart.
     */
    protected boolean isliveActivity() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView or the platform throws, so this block
        // comes first in onCreate.
        if (isliveActivity()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().requestFeature(Window.FEATURE_NO_TITLE); //无标题栏

        }
        // The presenter is created before the layout is set, so it already exists when initViews
        // runs at the end.
        mPresenter = createPresenter();
        mContext = this;
        // Registered here and removed in onDestroy, so MyApp's list holds the activity between
        // those two callbacks.
        MyApp.getInstance().addActivity(this);
        if (isUseDefaultTitleLayout()) {
            setContentView(R.layout.layout_public_with_title);
            initTitleView();
        } else {
            setContentView(getChildInflateLayout());
        }
        // Status bar styling runs after setContentView. ButterKnife binds after it so the views
        // exist, and initViews runs last so bound fields are already filled.
        initStateBar();
        ButterKnife.bind(this);
        initViews();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the immersive flags are applied again after returning from
        // another screen; they also replace the light-status-bar flag that loadStateBar set in
        // onCreate.
        if (isliveActivity()) {
            hideSystemUi();
        }
    }


    /***
     * 沉浸式全屏状态栏和导航栏 5.0以上兼容
     */
    public static final int SYSTEM_UI_FLAG =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * SYSTEM_UI_FLAG hides the status and navigation bars, lays content out behind them and, being
     * sticky immersive, lets a swipe reveal them briefly; both bar backgrounds are then made
     * transparent.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void hideSystemUi() {
        this.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);         //设置状态栏颜色
        this.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * setColorId must run before loadStateBar reads mColorId. Example: with both hooks true,
     * home_bom_01 is painted; with the first hook false and the second true, statusbar_theme is
     * painted.
     */
    private void initStateBar() {
        if (isNeedColortatusBar()) {
            setColorId();
        }
        if (isNeedLoadStatusBar()) {
            loadStateBar();
        }
    }

    /**
     * Requests dark status bar icons through two vendor paths and, on API 23 and later, through
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. That call replaces any other system UI flags on the decor
     * view. StatusBarUtil then paints mColorId with a status bar alpha of 0.
     */
    private void loadStateBar() {
        setMIUIStatusBarDarkIcon(this, true);
        setMeizuStatusBarDarkIcon(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setColor(this, getResources().getColor(mColorId), 0);
    }


    /**
     * Subclasses may override this to pick another colour; it runs only when isNeedColortatusBar
     * returns true.
     */
    protected void setColorId() {
        mColorId = R.color.home_bom_01;
    }

    protected int getColorId() {
        return mColorId;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Looks up a vendor window class and its dark-mode flag by reflection, then calls
     * setExtraFlags on the window. The flag is the second argument, and the first is the flag or
     * 0, as darkIcon decides. Any failure, such as ClassNotFoundException where that class does
     * not exist, is caught and ignored, so the call then does nothing.
     */
    private static void setMIUIStatusBarDarkIcon(@NonNull Activity activity, boolean darkIcon) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkIcon ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    /**
     * Reads a static bit and an instance field of WindowManager.LayoutParams by reflection and
     * sets or clears the bit. setAttributes then pushes the changed params to the window. Example:
     * bit 4 with value 1 gives 5 when darkIcon is true and 1 when false. Missing fields throw
     * NoSuchFieldException, which is caught, so nothing changes.
     */
    private static void setMeizuStatusBarDarkIcon(@NonNull Activity activity, boolean darkIcon) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkIcon) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }


    /**
     * Pauses Glide loads tied to this activity while it is not in front. The main-thread check
     * guards Glide.with, and any exception is only logged; onResume resumes the loads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (Util.isOnMainThread())
                Glide.with(this).pauseRequests();
        } catch (Exception e) {
            LogUtils.e("重启Glide图片请求失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (Util.isOnMainThread()) {
                Glide.with(this).resumeRequests();
            }
        } catch (Exception e) {
            LogUtils.e("打开Glide图片请求失败");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy; detaching is skipped when createPresenter returned
        // null.
        MyApp.getInstance().removeActivity(this);
        cancelHub();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void showToast(String str) {
        ToastUtils.show(str);
    }


    /**
     * One HUD shared by both show methods and cancelHub. Each show dismisses the previous HUD
     * first, so at most one is visible.
     */
    private KProgressHUD hud;

    /**
     * Reads mContext, which is set in onCreate, so this must not be called earlier. The HUD is
     * cancellable, so the back key can close it without cancelHub.
     */
    public void showLodingHub(String details) {
        cancelHub();
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(details)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true)
                .show();
    }

    public void showLodingHub() {
        cancelHub();
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(true)
                .show();

    }

    /**
     * hud still points at the dismissed dialog afterwards; the isShowing check makes repeated
     * calls do nothing.
     */
    public void cancelHub() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        cancelHub();
        showToast(msg);
    }

    /**
     * These BaseView callbacks are empty here; subclasses override the ones they need.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int currentProgress) {

    }

    protected void setTitleMiddleText(String title) {
        if (public_title != null) {
            public_title.setVisibility(View.VISIBLE);
            public_title.setText(title);
        }
    }

    /**
     * Toggles the toolbar, not the system status bar; GONE also frees the toolbar's space.
     */
    protected void setStatusBarShow(boolean isshow) {
        if (mToolbar != null) {
            if (isshow) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty text hides the text view and 0 hides the image, while the container is hidden only
     * when both are absent. Example: ("Save", 0) shows the text, hides the image and shows the
     * container. The container always gets this activity as click listener, but onClick here acts
     * only on public_title_left, so a subclass must override onClick to react.
     */
    protected void showTitleRightBtn(String righttiele, int rightimg) {
        if (public_title != null) {
            public_title.setVisibility(View.VISIBLE);
        }
        if (tv_public_title_right != null) {
            if (TextUtils.isEmpty(righttiele)) {
                tv_public_title_right.setVisibility(View.GONE);
            } else {
                tv_public_title_right.setVisibility(View.VISIBLE);
                tv_public_title_right.setText(righttiele);
            }
        }
        if (iv_public_title_right != null) {
            if (rightimg == 0) {
                iv_public_title_right.setVisibility(View.GONE);
            } else {
                iv_public_title_right.setVisibility(View.VISIBLE);
                iv_public_title_right.setBackgroundResource(rightimg);
            }
        }
        if (public_title_right != null) {
            if (TextUtils.isEmpty(righttiele) && rightimg == 0) {
                public_title_right.setVisibility(View.GONE);
            } else {
                public_title_right.setVisibility(View.VISIBLE);
            }
            public_title_right.setOnClickListener(this);
        }

    }

    /**
     * The layout must contain R.id.toolbar, since mToolbar is used without a null check. The empty
     * title keeps the action bar from showing its default label, and public_title stays hidden
     * until setTitleMiddleText. The child layout is inflated with no parent, so its root layout_*
     * attributes are dropped and FrameLayout's default match_parent params apply.
     */
    private void initTitleView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        public_title = findViewById(R.id.public_title);
        public_title_right = findViewById(R.id.public_title_right);
        iv_public_title_right = findViewById(R.id.iv_public_title_right);
        tv_public_title_right = findViewById(R.id.tv_public_title_right);
        ll_public_view = findViewById(R.id.ll_public_view);
        if (public_title != null) {
            public_title.setVisibility(View.GONE);
        }
        fl_content = findViewById(R.id.fl_content);
        if (fl_content != null) {
            fl_content.addView(LayoutInflater.from(this).inflate(getChildInflateLayout(), null));
        }
    }

    /**
     * Only public_title_left finishes the activity; other ids are ignored unless a subclass
     * overrides this.
     */
    @Override
    public void onClick(View v) {
        //actionBar中返回按钮的点击事件
        switch (v.getId()) {
            case R.id.public_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void activityIsHave() {
        if (isFinishing()) {
            return;
        }
    }
}
