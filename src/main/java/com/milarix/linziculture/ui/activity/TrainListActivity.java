/*
 * Shows training activities under two swipeable tabs, in progress and signed up, each backed by
 * its own fragment in a ViewPager. A MagicIndicator strip on top takes its titles from CHANNELS,
 * with a 50 dp gap between them and a coloured underline. ViewPagerHelper keeps the strip and the
 * pager in step. The screen uses no presenter.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;
import com.milarix.linziculture.ui.fragment.TrainJXZFragment;
import com.milarix.linziculture.ui.fragment.TrainYBMFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TrainListActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so mPresenter stays null in this activity and nothing here calls
        // it.
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_train_list;
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Tab titles in page order. Index 0 is in progress and index 1 is signed up; this must match
     * the order fragments are added in initViews.
     */
    private final static String[] CHANNELS = new String[]{"进行中", "已报名"};
    /**
     * A fixed-size list view of the array, used by both the indicator adapter and the page adapter
     * for titles and count.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initViews() {
        mToolbar.setTitle("培训活动");
        initMagicIndicator();
        // Adding in this order makes page 0 the in-progress fragment and page 1 the signed-up
        // fragment, lining them up with the CHANNELS titles.
        fragmentList.add(TrainJXZFragment.newInstance());
        fragmentList.add(TrainYBMFragment.newInstance());
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, mDataList);
        viewpage.setAdapter(viewPageAdapter);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs comes from the title list, currently 2, so the strip and the
                // two fragments must stay the same length.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal and selected colours as the pager
                // scrolls. Tapping a title jumps the pager to that index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.colorText));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.statusbar_theme));
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One underline for the whole strip, in the theme colour, which follows the
                // current page.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.statusbar_theme));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The container exists only once the navigator is attached. Dividers go only between
        // titles, so two tabs get a single gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable has no colour, so it draws nothing and only reserves its intrinsic width:
        // 50 dp converted to pixels for the device density.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext, 50);
            }
        });

        // Binding forwards the pager's scroll and selection to the indicator; without it the
        // underline and title colours would stay on the first tab.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }
}
