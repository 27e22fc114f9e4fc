/*
 * Binds the two views MediaHomeActivity declares with BindView, the refresh layout and the list,
 * by looking them up under a source view, which defaults to the window's decor view. Each lookup
 * throws if its id is missing or the view has the wrong type. unbind nulls both fields and the
 * stored target, and it throws when called a second time.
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

public class MediaHomeActivity_ViewBinding implements Unbinder {
  private MediaHomeActivity target;

  @UiThread
  public MediaHomeActivity_ViewBinding(MediaHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaHomeActivity_ViewBinding(MediaHomeActivity target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_dt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rv_dt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_dt = null;
  }
}
