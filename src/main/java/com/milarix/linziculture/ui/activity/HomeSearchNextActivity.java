/*
 * Runs the search results screen, with four tabs (goods, shops, articles, authors) paged by a
 * ViewPager under a MagicIndicator bar. Each tab's fragment is created with the incoming "name"
 * extra. The search history is loaded from the "userSearch" preference as a JSON string list,
 * newest first. The keyboard's search action adds the trimmed text to the front of the history
 * unless it is already there, caps the history at fifteen, writes it back, and posts a SearchEvent
 * with that text on the default EventBus.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.milarix.linziculture.Event.SearchEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;
import com.milarix.linziculture.ui.fragment.SearchArticleFragment;
import com.milarix.linziculture.ui.fragment.SearchAuthorFragment;
import com.milarix.linziculture.ui.fragment.SearchGoodsFragment;
import com.milarix.linziculture.ui.fragment.SearchShopsFragment;
import com.milarix.linziculture.ui.widget.ClearEditText;
import com.milarix.linziculture.utils.PreferenceHelper;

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

import org.greenrobot.eventbus.EventBus;

public class HomeSearchNextActivity extends BaseActivity {
    /**
     * This order fixes both the tab titles and the pager pages, and fragmentList is filled in the
     * same order.
     */
    private static final String[] CHANNELS = new String[]{"商品", "店铺", "文章", "作者"};
    /**
     * Fixed-size view of CHANNELS, shared by the pager adapter and the indicator's title count.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> fragmentList = new ArrayList<>();

    //fragment管理类
    private ViewPageAdapter viewPageAdapter;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.cet_content)
    ClearEditText cet_content;

    private String name = "";
    private Gson gson;
    /**
     * Search history, newest first, in the same JSON form that HomeSearchActivity reads and
     * clears.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("搜索");
        gson = new Gson();
        if (!PreferenceHelper.getString("userSearch", "").equals("")) {
            list.addAll(gson.fromJson(PreferenceHelper.getString("userSearch", ""), List.class));
        }

        name = getIntent().getStringExtra("name");
        cet_content.setText(name + "");
        //顶部导航栏配置
        initMagicIndicator();
        // Each fragment gets the starting term; later searches reach them only through the
        // SearchEvent posted from the editor action.
        fragmentList.add(SearchGoodsFragment.newInstance(name));
        fragmentList.add(SearchShopsFragment.newInstance(name));
        fragmentList.add(SearchArticleFragment.newInstance(name));
        fragmentList.add(SearchAuthorFragment.newInstance(name));

        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, mDataList);
        viewpage.setAdapter(viewPageAdapter);
        // 设置缓存框架
        viewpage.setOffscreenPageLimit(mDataList.size());

        //点击搜索按钮
        cet_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for any other action
                // leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(cet_content);
                    // With 15 entries and a new term, the oldest (last) entry is dropped and the
                    // term goes to index 0, so the size stays 15. A term already present is
                    // neither added nor moved, and below 15 a new term is simply prepended.
                    if (list.size() == 15) {
                        if (!isHave()) {
                            list.remove(list.size() - 1);
                            list.add(0, cet_content.getText().toString().trim());
                        }
                    } else {
                        if (!isHave()) {
                            list.add(0, cet_content.getText().toString().trim());
                        }
                    }
                    // The history is written back even when it did not change, for example after a
                    // repeated term.
                    PreferenceHelper.putString("userSearch", gson.toJson(list));
                    EventBus.getDefault().post(new SearchEvent(cet_content.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Exact, case-sensitive match against the trimmed box text, checked one entry at a time.
     */
    private boolean isHave() {
        for (String s : list) {
            if (s.equals(cet_content.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the four titles over the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color shifts between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.colorText));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.statusbar_theme));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only moves the pager; the binding at the end of the method
                        // keeps the indicator in step.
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color is transparent, so this divider only adds a 15dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext, 15);
            }
        });
        // Sends the pager's scroll and page changes to the indicator, so swipes and title taps
        // stay in sync.
        ViewPagerHelper.bind(magic_indicator, viewpage);

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home_search_next;
    }
}
