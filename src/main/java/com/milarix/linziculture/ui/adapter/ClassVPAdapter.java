/*
 * Supplies a fixed list of prebuilt views to a ViewPager. Each page is the view at the same index.
 * It is added to the pager's container when the pager asks for that page and removed when the
 * pager releases it. The view itself is returned as the page's key object, which is what
 * isViewFromObject compares against.
 */
package com.milarix.linziculture.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ClassVPAdapter extends PagerAdapter {
    private List<View> views;

    public ClassVPAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager can be attached before any views exist.
        return views!=null?views.size():0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inserted at child index 0 of the container. The same view object is then
        // returned as the page key.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough here because instantiateItem hands back the very view it
        // added.
        return view == object;
    }
}
