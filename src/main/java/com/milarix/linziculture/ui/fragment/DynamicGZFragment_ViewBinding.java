/*
 * Binds DynamicGZFragment's two annotated fields to views found by id in a source view, and clears
 * them again on unbind.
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

public class DynamicGZFragment_ViewBinding implements Unbinder {
  private DynamicGZFragment target;

  @UiThread
  public DynamicGZFragment_ViewBinding(DynamicGZFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_dynamic_gz = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_gz, "field 'rv_dynamic_gz'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicGZFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_dynamic_gz = null;
  }
}
