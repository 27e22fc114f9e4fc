/*
 * Binds HomeSearchNextActivity's views in the Butter Knife style. The constructor looks up the
 * search text field, the tab indicator and the view pager in a source view and stores them in the
 * activity's fields. unbind nulls those fields again. The binder keeps a reference to the activity
 * until unbind, which can succeed only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.milarix.linziculture.ui.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchNextActivity_ViewBinding implements Unbinder {
  private HomeSearchNextActivity target;

  @UiThread
  public HomeSearchNextActivity_ViewBinding(HomeSearchNextActivity target) {
    // Binding an activity directly searches its window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchNextActivity_ViewBinding(HomeSearchNextActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.cet_content = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cet_content'", ClearEditText.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchNextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_content = null;
    target.magic_indicator = null;
    target.viewpage = null;
  }
}
