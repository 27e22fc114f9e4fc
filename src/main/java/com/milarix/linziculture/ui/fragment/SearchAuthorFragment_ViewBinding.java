/*
 * Binds the refresh layout and result list of SearchAuthorFragment to views looked up by id under
 * a root view, and clears them on unbind. The two methods must run in that order, and only once
 * each.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAuthorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private SearchAuthorFragment target;

    @UiThread
    public SearchAuthorFragment_ViewBinding(SearchAuthorFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name when the id is absent or has
        // another type.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAuthorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so any later unbind throws at the check above.
        this.target = null;

        target.smartrefreshlayout = null;
        target.rv_search_list = null;
    }
}
