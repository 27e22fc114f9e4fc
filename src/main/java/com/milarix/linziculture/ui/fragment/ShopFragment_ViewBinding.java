/*
 * Connects ShopFragment's annotated fields to views found under the given root, and routes taps on
 * the search bar to onViewClicked; unbind undoes every assignment. Each lookup is required, so
 * construction fails if the inflated layout lacks any of the three ids.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the click listener from the search bar.
   */
  private View view7f0901b4;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_ss, "field 'll_home_ss' and method 'onViewClicked'");
    target.ll_home_ss = Utils.castView(view, R.id.ll_home_ss, "field 'll_home_ss'", LinearLayout.class);
    view7f0901b4 = view;
    // The debouncing listener drops taps that follow another too quickly, so a double tap opens
    // the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment sees null views, which is why its showError checks
    // smartrefreshlayout before using it.
    target.ll_home_ss = null;
    target.smartrefreshlayout = null;
    target.rv_goods = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
