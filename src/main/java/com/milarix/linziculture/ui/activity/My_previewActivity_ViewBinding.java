/*
 * Binds My_previewActivity's toolbar and pager fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.milarix.linziculture.ui.widget.ViewPagerFixed;

public class My_previewActivity_ViewBinding implements Unbinder {
  private My_previewActivity target;

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target) {
    // The ids are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_previewActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity.
    target.mToolbar = null;
    target.vp = null;
  }
}
