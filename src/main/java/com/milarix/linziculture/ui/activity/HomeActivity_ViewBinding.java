/*
 * Binds HomeActivity's two @BindView fields to the views with matching ids and clears them on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails at bind time if a view is missing or has the wrong type.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.linziculture.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // unbind can run only once, because the first call sets target to null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fragment = null;
    target.bottom_navigation_bar = null;
  }
}
