/*
 * Wires HomeSearchActivity's four view fields and sends clicks on the search box and the
 * clear-history text to onViewClicked. Each clickable view is found once and cast to its field's
 * type. It is also kept in its own field so unbind can detach its listener later. The two flow
 * layouts are bound directly by type. unbind nulls the target's fields and listeners, and a second
 * call throws because target is already null.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View llHomeSsView;

  private View tvClHisView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of one typed lookup, because the
    // plain View is also needed for the click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_ss, "field 'll_home_ss' and method 'onViewClicked'");
    target.ll_home_ss = Utils.castView(view, R.id.ll_home_ss, "field 'll_home_ss'", LinearLayout.class);
    llHomeSsView = view;
    // The debouncing listener ignores a click that comes before the previous click's re-enable has
    // run, so a fast double tap opens HomeSearchNextActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cl_his, "field 'tv_cl_his' and method 'onViewClicked'");
    target.tv_cl_his = Utils.castView(view, R.id.tv_cl_his, "field 'tv_cl_his'", TextView.class);
    tvClHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flowlayout_history = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayout_history'", TagFlowLayout.class);
    target.flowlayout_hot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayout_hot'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_ss = null;
    target.tv_cl_his = null;
    target.flowlayout_history = null;
    target.flowlayout_hot = null;

    // Removing the listeners means these views no longer reach the old target through the
    // anonymous listeners after unbinding.
    llHomeSsView.setOnClickListener(null);
    llHomeSsView = null;
    tvClHisView.setOnClickListener(null);
    tvClHisView = null;
  }
}
