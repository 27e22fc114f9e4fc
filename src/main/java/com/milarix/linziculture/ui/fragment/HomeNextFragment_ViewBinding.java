/*
 * Fills each @BindView field of HomeNextFragment with its view from the inflated layout and clears
 * all of them on unbind. The constructor must run after the layout exists, because
 * findRequiredViewAsType throws when an id is missing or its view has another type.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fj.mtsortbutton.lib.DynamicSoreView;

public class HomeNextFragment_ViewBinding implements Unbinder {
  private HomeNextFragment target;

  @UiThread
  public HomeNextFragment_ViewBinding(HomeNextFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    target.ll_cl = Utils.findRequiredViewAsType(source, R.id.ll_cl, "field 'll_cl'", LinearLayout.class);
    target.rv_news_02 = Utils.findRequiredViewAsType(source, R.id.rv_news_02, "field 'rv_news_02'", RecyclerView.class);
    target.dynamicsoreview = Utils.findRequiredViewAsType(source, R.id.dynamicsoreview, "field 'dynamicsoreview'", DynamicSoreView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNextFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields become null, so fragment code that still runs after unbind, such as the null
    // check in showError, has to expect null.
    target.smartrefreshlayout = null;
    target.rv_news = null;
    target.ll_cl = null;
    target.rv_news_02 = null;
    target.dynamicsoreview = null;
    target.nsv = null;
  }
}
