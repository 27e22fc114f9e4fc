/*
 * Connects MyGzActivity's two @BindView fields to views found in a layout and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given view. Each lookup throws if the id is missing or the view
 * has the wrong type.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGzActivity_ViewBinding implements Unbinder {
  private MyGzActivity target;

  @UiThread
  public MyGzActivity_ViewBinding(MyGzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGzActivity_ViewBinding(MyGzActivity target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_my_gz = Utils.findRequiredViewAsType(source, R.id.rv_my_gz, "field 'rv_my_gz'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGzActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_my_gz = null;
  }
}
