/*
 * Shows the user's orders as five swipeable tabs, each an OrderListFragment built with its own
 * status argument. A CommonNavigator draws the tab titles from CHANNELS with a sliding line under
 * the selected tab, and ViewPagerHelper keeps the indicator in step with the pager. Tapping a
 * title switches the pager to that page.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;
import com.milarix.linziculture.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * The titles' order must match the fragments added in initViews, since the adapter pairs them
     * by index.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待付款", "待收货", "待评价", "已完成"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so titles cannot be added or
     * removed through it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的订单");
        initMagicIndicator();
        // Each fragment gets the status string for the tab at the same index: "" for the first,
        // then "0", "2", "3" and "4".
        fragmentList.add(OrderListFragment.newInstance(""));
        fragmentList.add(OrderListFragment.newInstance("0"));
        fragmentList.add(OrderListFragment.newInstance("2"));
        fragmentList.add(OrderListFragment.newInstance("3"));
        fragmentList.add(OrderListFragment.newInstance("4"));
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, mDataList);
        viewpage.setAdapter(viewPageAdapter);
        // The limit equals the number of tabs, so all five fragments stay alive and are not
        // rebuilt when switching tabs.
        viewpage.setOffscreenPageLimit(fragmentList.size());
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colours as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.colorText));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.statusbar_theme));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the click listener can use it; the tab index is also
                        // the pager page.
                        viewpage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(mContext.getResources().getColor(R.color.statusbar_theme));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Without this binding, swiping pages would not move the indicator line or update the
        // title colours.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }
}
