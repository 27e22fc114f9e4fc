/*
 * Binds the fragment's refresh layout and feed RecyclerView from the inflated view onto its
 * fields, and clears them again on unbind. findRequiredViewAsType fails when an id is missing or
 * has another type. unbind drops the target reference first, so a second call throws instead of
 * clearing twice.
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

public class DynamicTJFragment_ViewBinding implements Unbinder {
    private DynamicTJFragment target;

    @UiThread
    public DynamicTJFragment_ViewBinding(DynamicTJFragment target, View source) {
        this.target = target;

        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rv_dynamic_tj = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_tj, "field 'rv_dynamic_tj'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicTJFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartrefreshlayout = null;
        target.rv_dynamic_tj = null;
    }
}
