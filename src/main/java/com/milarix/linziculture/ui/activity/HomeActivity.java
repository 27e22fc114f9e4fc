/*
 * Runs the app's main screen, where a four-tab bottom bar switches between four root fragments
 * kept in one array, and the tab index is the array index. initViews builds the bar, then does one
 * of two things: it creates and loads all four fragments, or, when the activity is recreated, it
 * looks them up again and restores the selected tab from whichever one is visible. When no
 * "isFirst" preference is stored, it asks the presenter for agreement text and shows that text in
 * a dialog. Accepting stores the flag and requests runtime permissions, and declining exits the
 * app. Tab 3 needs a stored "uid", and back must be pressed twice within two seconds to quit.
 */
package com.milarix.linziculture.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.milarix.linziculture.Event.HomeDataEvent;
import com.milarix.linziculture.Event.MyEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.AboutBean;
import com.milarix.linziculture.contract.XyView;
import com.milarix.linziculture.presenter.XyPresenter;
import com.milarix.linziculture.ui.fragment.DynamicFragment;
import com.milarix.linziculture.ui.fragment.HomeFragment;
import com.milarix.linziculture.ui.fragment.MyFragment;
import com.milarix.linziculture.ui.fragment.ShopFragment;
import com.milarix.linziculture.ui.widget.Xy_Dialog;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity<XyPresenter> implements BottomNavigationBar.OnTabSelectedListener, XyView {
    //首页管理类
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;

    /**
     * Indexed the same way as the bar items (0 home, 1 shop, 2 dynamic, 3 my), because
     * onTabSelected uses the tab position directly as the index.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    //退出时间
    private long exitTime = 0;
    /**
     * Index of the tab now shown. onTabSelected returns the bar to it when the login check fails,
     * and initViews recomputes it from the restored fragments.
     */
    private int c_pos = 0;

    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private Xy_Dialog xy_dialog;

    @Override
    protected XyPresenter createPresenter() {
        return new XyPresenter(this);
    }

    @Override
    protected void initViews() {

        bottom_navigation_bar.setBarBackgroundColor(R.color.white);

        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setActiveColor(R.color.home_bom).setInActiveColor(R.color.intefral_type01);

        // The order of the addItem calls fixes tab positions 0 to 3 and must match mFragments;
        // initialise() runs after the last item so that all four are drawn.
        bottom_navigation_bar.addItem(new BottomNavigationItem(R.mipmap.tabbar_icon1_selected, "首页").setInactiveIcon(ContextCompat.getDrawable(HomeActivity.this, R.mipmap.tabbar_icon1_default))).
                addItem(new BottomNavigationItem(R.mipmap.tabbar_icon2_selected, "商城").setInactiveIcon(ContextCompat.getDrawable(HomeActivity.this, R.mipmap.tabbar_icon2_default))).
                addItem(new BottomNavigationItem(R.mipmap.tabbar_icon3_selected, "动态").setInactiveIcon(ContextCompat.getDrawable(HomeActivity.this, R.mipmap.tabbar_icon3_default))).
                addItem(new BottomNavigationItem(R.mipmap.tabbar_icon4_selected, "我的").setInactiveIcon(ContextCompat.getDrawable(HomeActivity.this, R.mipmap.tabbar_icon4_default)))
                .initialise();

        bottom_navigation_bar.setTabSelectedListener(this);

        // A HomeFragment that is already attached means the fragment manager restored the
        // fragments after recreation, so new instances here would sit on top of the old ones.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = ShopFragment.newInstance();
            mFragments[2] = DynamicFragment.newInstance();
            mFragments[3] = MyFragment.newInstance();


            // Adds all four fragments to ll_fragment, shows index 0 and hides the rest, so
            // switching tabs later only shows and hides them.
            loadMultipleRootFragment(R.id.ll_fragment, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]
            );
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(ShopFragment.class);
            mFragments[2] = findFragment(DynamicFragment.class);
            mFragments[3] = findFragment(MyFragment.class);
            // The restored fragments keep which one was shown; the bar and c_pos follow it.
            for (int i = 0; i < mFragments.length; i++) {
                if (!mFragments[i].isHidden()) {
                    c_pos = i;
                }
            }
            // Passing false means onTabSelected is not called for the restored position, so no
            // refresh events are posted during recreation.
            bottom_navigation_bar.selectTab(c_pos, false);
        }

        //判断是否是第一次进应用
        if (TextUtils.isEmpty(PreferenceHelper.getString("isFirst", ""))) {
            //第一次页面需要展示协议相关信息
            mPresenter.getData();
        } else {
            //获取权限
            getPermissions();
        }
    }

    @Override
    public void onTabSelected(int position) {
        // A tap on tab 3 with no uid opens LoginActivity and moves the bar back, then returns
        // before c_pos or the fragment change. For example, from tab 1 this calls selectTab(1),
        // which fires onTabSelected(1) and shows mFragments[1] again.
        if (position == 3) {
            if (PreferenceHelper.getString("uid", "").equals("")) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                bottom_navigation_bar.selectTab(c_pos);
                return;
            } else {
                // Posted each time a user with a stored uid enters tab 3, before the fragment is
                // shown.
                EventBus.getDefault().post(new MyEvent(""));
            }
        }
        if (position == 0) {
            // Posted each time tab 0 is selected, including a reselection forced by the login
            // check when c_pos is 0.
            EventBus.getDefault().post(new HomeDataEvent(""));
        }
        c_pos = position;
        // showHideFragment shows the chosen fragment and hides the one that was visible.
        showHideFragment(mFragments[position]);

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onGetDataSuccess(BaseModel<AboutBean> aboutBeanBaseModel) {
        // Result of mPresenter.getData() from the first-launch branch of initViews; the content of
        // the returned AboutBean becomes the dialog text.
        showXy(aboutBeanBaseModel.getData().getContent());
    }

    private void showXy(String content) {
        xy_dialog = new Xy_Dialog(HomeActivity.this, content);
        xy_dialog.setClicklistener(new Xy_Dialog.ClickListenerInterface() {
            @Override
            public void qd() {
                xy_dialog.dismiss();
                PreferenceHelper.putString("isFirst", "1");
                //请求权限
                getPermissions();
            }

            @Override
            public void qx() {
                xy_dialog.dismiss();
                finish();
                System.exit(0);
            }
        });
        xy_dialog.show();
    }

    private void getPermissions() {
        RxPermissions rxPermssion = new RxPermissions(HomeActivity.this);
        // requestEach emits a separate result for each of the six permissions, so the lambda below
        // runs once per permission with that permission's granted and rationale flags.
        rxPermssion.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                    }
                });
    }

    /**
     * Opens the system details page for this package, where permissions refused with "never ask
     * again" can still be granted by hand.
     */
    protected void startPermissionSetting() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a first press at 10000 ms with exitTime 0 gives a gap over 2000, so a
            // toast shows and exitTime becomes 10000. A press at 11500 (gap 1500) quits, and a
            // press at 12500 (gap 2500) would show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling never closes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home;
    }


}
