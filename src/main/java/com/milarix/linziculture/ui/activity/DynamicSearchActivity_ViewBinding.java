/*
 * Looks up DynamicSearchActivity's three @BindView fields by id in its view tree and sets them to
 * null again in unbind.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.milarix.linziculture.ui.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicSearchActivity_ViewBinding implements Unbinder {
  private DynamicSearchActivity target;

  @UiThread
  public DynamicSearchActivity_ViewBinding(DynamicSearchActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicSearchActivity_ViewBinding(DynamicSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the layout must
    // contain all three.
    target.cet_content = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cet_content'", ClearEditText.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_wz = Utils.findRequiredViewAsType(source, R.id.rv_wz, "field 'rv_wz'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws instead of running again.
    this.target = null;

    target.cet_content = null;
    target.smartrefreshlayout = null;
    target.rv_wz = null;
  }
}
