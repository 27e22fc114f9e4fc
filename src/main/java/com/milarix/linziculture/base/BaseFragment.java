/*
 * Base fragment matching BaseActivity: onCreateView inflates either a shared title layout with the
 * child layout inside fl_content or the child layout alone, then binds ButterKnife, creates the
 * presenter and calls initViews. The inflated view is kept in mView and returned again on later
 * onCreateView calls, so that setup runs once per fragment instance. mContext comes from onAttach
 * and is used by the progress HUD methods. onDestroy releases the bindings, presenter, HUD and
 * context. Among the BaseView callbacks only showError does anything, showing a toast.
 */
package com.milarix.linziculture.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.hjq.toast.ToastUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.base.mvp.BaseView;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements View.OnClickListener, BaseView {
    protected P mPresenter;
    private Unbinder unBinder;
    protected View mView;
    /**
     * Set in onAttach and cleared in onDestroy; the HUD builders read it, so it is null before
     * onAttach.
     */
    protected Context mContext = null;
    /**
     * Filled by initTitleView only when the default title layout is used. The title helpers below
     * use them without null checks, so calling those helpers otherwise throws
     * NullPointerException.
     */
    protected View view_line;
    protected Toolbar toolbar;//使用Toolbar完成的标题栏
    protected TextView tv_public_title_middle;//标题
    protected TextView tv_public_title_left; //左侧文字
    protected ImageView iv_public_title_left; //左侧图片
    protected RelativeLayout public_title_left; //左侧  可控整体
    protected LinearLayout public_title_right;
    protected TextView tv_public_title_right;
    protected ImageView iv_public_title_right;
    protected FrameLayout fl_content;

    protected abstract void initViews();

    protected abstract P createPresenter();

    protected abstract int getChildInflateLayout();

    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView inflates anything, letting subclasses read arguments or saved
        // state first.
        initBeforeSetContentView(savedInstanceState);
    }

    protected void initBeforeSetContentView(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container of an earlier onCreateView. It must
        // be removed from that parent before being returned, or adding it again throws
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
        } else {
            // initTitleView needs mView assigned first. Example: the first call inflates, binds,
            // creates the presenter and runs initViews; a later call after a back-stack return
            // skips all four and returns the same view.
            if (isUseDefaultTitleLayout()) {
                mView = inflater.inflate(R.layout.layout_public_frg_with_title, container, false);
                initTitleView();
            } else {
                mView = inflater.inflate(getChildInflateLayout(), container, false);
            }
            // Bound before the presenter is created and initViews runs, so initViews sees filled
            // view fields; the Unbinder is released only in onDestroy.
            unBinder = ButterKnife.bind(this, mView);
            mPresenter = createPresenter();
            initViews();
        }
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * fl_content and iv_public_title_right are used without null checks, so the title layout must
     * contain both. The child layout is inflated with getActivity() as context and no parent, then
     * added to fl_content, and the right image starts hidden.
     */
    private void initTitleView() {
        if (mView != null) {
            view_line = mView.findViewById(R.id.view_line);
            toolbar = mView.findViewById(R.id.toolbar);
            tv_public_title_middle = mView.findViewById(R.id.public_title);
            tv_public_title_left = mView.findViewById(R.id.tv_public_title_left);
            iv_public_title_left = mView.findViewById(R.id.iv_public_title_left);
            public_title_left = mView.findViewById(R.id.public_title_left);
            public_title_right = mView.findViewById(R.id.public_title_right);
            iv_public_title_right = mView.findViewById(R.id.iv_public_title_right);
            tv_public_title_right = mView.findViewById(R.id.tv_public_title_right);
            fl_content = mView.findViewById(R.id.fl_content);
            fl_content.addView(View.inflate(getActivity(), getChildInflateLayout(), null));
            iv_public_title_right.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the right image and routes its clicks to onClick, which this abstract class does not
     * define, so subclasses must implement it.
     */
    protected void showTitleRightBtn() {
        iv_public_title_right.setVisibility(View.VISIBLE);
        iv_public_title_right.setOnClickListener(this);
    }

    /**
     * 0 hides the image; any other id becomes the image source and registers the click listener.
     */
    protected void setTitleRightBtn(int reid) {
        if (reid == 0) {
            iv_public_title_right.setVisibility(View.GONE);
        } else {
            iv_public_title_right.setVisibility(View.VISIBLE);
            iv_public_title_right.setImageResource(reid);
            iv_public_title_right.setOnClickListener(this);
        }
    }


    protected void setTitleMiddleText(String title) {
        tv_public_title_middle.setVisibility(View.VISIBLE);
        tv_public_title_middle.setText(title);
    }

    /**
     * Switches the right side to text mode at 17sp and hides the image; no click listener is set
     * here.
     */
    protected void setRightText(String str) {
        public_title_right.setVisibility(View.VISIBLE);
        iv_public_title_right.setVisibility(View.GONE);
        tv_public_title_right.setVisibility(View.VISIBLE);
        tv_public_title_right.setTextSize(17);
        tv_public_title_right.setText(str);
    }

    /**
     * 设置标题栏图片
     */
    protected void setTitleMiddleIcon(int reid) {
        // The icon is drawn as the title view's background; 0 keeps the current background, but
        // the text is still cleared.
        if (reid != 0) {
            tv_public_title_middle.setBackgroundResource(reid);
        }
        tv_public_title_middle.setText("");
    }

    /**
     * Calls the inherited startActivity through super, so any override of startActivity in a
     * subclass is bypassed.
     */
    public void defaultStartActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Released in order: bindings, then presenter, then the HUD and context, all before
        // super.onDestroy. HUD calls made after this get a null context.
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        cancelHub();
        mContext = null;
        super.onDestroy();
    }


    public void activityIsHave() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()) {
            return;
        }
    }

    public void showToast(String str) {
        ToastUtils.show(str);
    }


    /**
     * One HUD per fragment; each show method dismisses the previous one first, so at most one is
     * visible.
     */
    private KProgressHUD hud;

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

    public void cancelHub() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Pauses Glide loads scoped to this fragment while it is paused, and onResume resumes them;
     * exceptions are only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (Util.isOnMainThread())
                Glide.with(this).pauseRequests();
        } catch (Exception e) {
            LogUtils.e("重启Glide图片请求失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Util.isOnMainThread()) {
                Glide.with(this).resumeRequests();
            }
        } catch (Exception e) {
            LogUtils.e("打开Glide图片请求失败");
        }
    }

    /**
     * Unlike BaseActivity.showError, this leaves any HUD visible; callers dismiss it with
     * cancelHub.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Empty BaseView callbacks; subclasses override the ones they use.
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
}
