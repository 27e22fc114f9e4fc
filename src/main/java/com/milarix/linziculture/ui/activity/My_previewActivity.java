/*
 * Shows a swipeable gallery of images, each in a zoomable PhotoView. The launching Intent supplies
 * the image list under "nextlist" and the start page under "position". The inner adapter builds
 * one page per list entry and loads the image into it with Glide, showing a local placeholder
 * while loading and on failure. The toolbar's home button closes the screen.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.ui.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class My_previewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vp)
    ViewPagerFixed vp;
    previewAdapter adapter;
    PhotoViewAttacher mAttacher;
    private int pos = 0;
    /**
     * Replaced in initViews by the list from the Intent; the adapter's count and image loads both
     * read this field.
     */
    List<String> this_list = new ArrayList<String>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mToolbar.setTitle("预览");
        setSupportActionBar(mToolbar);
        Intent i = getIntent();
        // Defaults to the first page when no position extra is given.
        pos = i.getIntExtra("position", 0);
        this_list = i.getStringArrayListExtra("nextlist");
        adapter = new previewAdapter(this, this_list);
        vp.setAdapter(adapter);
        // The current item is set after the adapter, so the requested page already exists; a
        // position past the end is clamped by ViewPager.
        vp.setCurrentItem(pos);
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // reloaded while swiping.
        vp.setOffscreenPageLimit(3);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_preview;
    }

    class previewAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<String> pre_list;

        public previewAdapter(Context context, List<String> pre_list) {
            this.context = context;
            this.pre_list = pre_list;
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count comes from the activity's this_list, which is the same list object passed
            // in as pre_list.
            return this_list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // Each call inflates a new page; destroyItem later removes exactly the view returned
            // here.
            View view = inflater.inflate(R.layout.item_pager_image, parent, false);
            PhotoView imageView = view.findViewById(R.id.image);
            if (My_previewActivity.this != null) {
                // The same local image serves as both the loading placeholder and the error image.
                Glide.with(My_previewActivity.this).load(this_list.get(position)).apply(new RequestOptions()
                        .placeholder(R.mipmap.local_image)
                        .error(R.mipmap.local_image)).into(imageView);
            }

            parent.addView(view, 0);
            // The page view itself is the key object, which isViewFromObject compares against.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page on each data-set change,
            // not just reposition them.
            return POSITION_NONE;
        }
    }
}
