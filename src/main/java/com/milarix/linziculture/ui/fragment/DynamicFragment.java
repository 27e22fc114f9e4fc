/*
 * Sets up a screen with a search bar that opens DynamicSearchActivity and a two-page ViewPager
 * holding DynamicTJFragment and DynamicGZFragment. Its titles are styled through HomeFragment's
 * shared initMagicIndicator. It reuses the fragment_home layout and needs no presenter.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseFragment;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.ui.activity.DynamicSearchActivity;
import com.milarix.linziculture.ui.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态：搜索入口，“推荐”和“关注”两页
 */
public class DynamicFragment extends BaseFragment {
    /**
     * Titles match fragmentList by index: entry 0 names the first page added below and entry 1 the
     * second.
     */
    private List<String> mDataList = Arrays.asList("推荐", "关注");

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null is enough here because this screen sends no requests of its own.
        return null;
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
        ViewPager viewpage = mView.findViewById(R.id.viewpage);
        mView.findViewById(R.id.ll_search).setOnClickListener(this);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DynamicTJFragment.newInstance());
        fragmentList.add(DynamicGZFragment.newInstance());
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        viewpage.setAdapter(new ViewPageAdapter(getChildFragmentManager(), fragmentList, mDataList));
        HomeFragment.initMagicIndicator(mContext, mView.findViewById(R.id.magic_indicator), viewpage, mDataList);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            startActivity(new Intent(mContext, DynamicSearchActivity.class));
        }
    }
}
