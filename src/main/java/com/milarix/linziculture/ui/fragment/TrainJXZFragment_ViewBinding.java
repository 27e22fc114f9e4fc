/*
 * Assigns TrainJXZFragment's two bound views from the given root and clears them in unbind. Both
 * lookups are required, so a layout lacking either id fails at construction. No click handlers are
 * attached, so unbind only nulls the fields.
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

public class TrainJXZFragment_ViewBinding implements Unbinder {
  private TrainJXZFragment target;

  @UiThread
  public TrainJXZFragment_ViewBinding(TrainJXZFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_train_list = Utils.findRequiredViewAsType(source, R.id.rv_train_list, "field 'rv_train_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainJXZFragment target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_train_list = null;
  }
}
