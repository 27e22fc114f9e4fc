/*
 * Connects TrainListActivity to its layout by finding the tab strip and the ViewPager and storing
 * them in the activity's fields. No click listeners are attached. unbind clears both fields once
 * and throws if called again.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target, View source) {
    this.target = target;

    // The lookup throws if either id is missing or the view has another type.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw.
    this.target = null;

    target.magic_indicator = null;
    target.viewpage = null;
  }
}
