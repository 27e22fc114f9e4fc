// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout): makes one view per item for a TagFlowLayout and is
// told when a tag is selected or unselected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    void setLayout(TagFlowLayout layout) {
        this.mLayout = layout;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Rebuilds every tag of the layout showing this adapter.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called with the tag's view when the tag becomes selected.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called with the tag's view when the tag is no longer selected.
     */
    public void unSelected(int position, View view) {
    }
}
