/*
 * Builds the home tab from one HomePresenter request. The reply's type_list becomes one page per
 * category after a fixed first page, and titles, category ids and fragments are kept as three
 * parallel lists indexed by page. A HomePosEvent posted on EventBus switches to the page whose id
 * matches its message. If the first request fails, the fixed first page is still built so the tab
 * is not left empty.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.milarix.linziculture.Event.HomePosEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseEvent;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.contract.HomeView;
import com.milarix.linziculture.presenter.HomePresenter;
import com.milarix.linziculture.ui.activity.HomeSearchActivity;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：搜索入口，第一页 HomeIndexFragment，之后每个 type_list 分类一页 HomeNextFragment；
 * HomePosEvent(pid) 切到该分类页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    private MagicIndicator magic_indicator;
    private ViewPager viewpage;
    /**
     * mDataList, typeIds and fragmentList grow together in initPages, so index i names, identifies
     * and holds the same page; typeIds[0] is the first page's placeholder.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Registered here and released in onDestroy. An event that arrives before the pages exist
        // finds no match in the still-empty typeIds and is ignored.
        EventBus.getDefault().register(this);
        magic_indicator = mView.findViewById(R.id.magic_indicator);
        viewpage = mView.findViewById(R.id.viewpage);
        mView.findViewById(R.id.ll_search).setOnClickListener(this);
        // Asks for page "1" of size "20". Only the reply's type_list is used, and
        // onLoadMoreDataSuccess does nothing.
        mPresenter.getRefreshData("1", "20", "");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            startActivity(new Intent(mContext, HomeSearchActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event instanceof HomePosEvent) {
            // An unknown pid gives -1 and leaves the current page alone. For example, with
            // category ids "3" and "7", pid "7" is at index 2 and selects the third page.
            int index = typeIds.indexOf(((HomePosEvent) event).getMsg());
            if (index >= 0) {
                viewpage.setCurrentItem(index);
            }
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<HomeResponse> data) {
        // A null type_list is treated as empty, which yields only the first page.
        List<HomeResponse.TypeListBean> typeList = data.getData().getType_list();
        initPages(typeList == null ? new ArrayList<HomeResponse.TypeListBean>() : typeList);
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<HomeResponse> data) {
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Pages are built on error only if none exist yet, so a failed first load still shows the
        // first page, while a later failure leaves existing pages untouched.
        if (fragmentList.isEmpty()) {
            initPages(new ArrayList<HomeResponse.TypeListBean>());
        }
    }

    /**
     * Appends to the three lists without clearing them, so it must run only once per view; a
     * second run would add every page again.
     */
    private void initPages(List<HomeResponse.TypeListBean> typeList) {
        mDataList.add("首页");
        typeIds.add("");
        fragmentList.add(HomeIndexFragment.newInstance());
        for (HomeResponse.TypeListBean type : typeList) {
            mDataList.add(type.getType_name());
            typeIds.add(type.getId());
            fragmentList.add(HomeNextFragment.newInstance(type.getId(), type.getSub()));
        }
        // The offscreen limit equals the page count, so every page stays alive once created; five
        // categories give six pages kept.
        viewpage.setOffscreenPageLimit(fragmentList.size());
        viewpage.setAdapter(new ViewPageAdapter(getChildFragmentManager(), fragmentList, mDataList));
        initMagicIndicator(mContext, magic_indicator, viewpage, mDataList);
    }

    /**
     * 标签标题（与其它标签页相同的样式），点击标题切页，指示器跟随 ViewPager
     */
    static void initMagicIndicator(Context mContext, MagicIndicator magic_indicator, final ViewPager viewpage,
                                   final List<String> mDataList) {
        // Static and package-private, and DynamicFragment calls it too. The navigator reads
        // mDataList through getCount, so the list must be filled before this runs.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(context.getResources().getColor(R.color.colorText));
                titleView.setSelectedColor(context.getResources().getColor(R.color.statusbar_theme));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the third title selects page 2.
                        viewpage.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.statusbar_theme));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering HomePosEvent to a destroyed fragment
        // whose ViewPager is gone.
        EventBus.getDefault().unregister(this);
    }
}
