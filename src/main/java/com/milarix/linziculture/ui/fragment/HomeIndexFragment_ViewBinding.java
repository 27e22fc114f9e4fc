/*
 * Connects HomeIndexFragment's @BindView fields to views found under the given source view and
 * routes clicks on iv_pxbm and tv_more_live to onViewClicked. unbind undoes this by clearing the
 * fields and the two click listeners, and it can run only once per binding.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding is already
   * released.
   */
  private HomeIndexFragment target;

  /**
   * Keeps the two clickable views so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View view2131296640;

  private View view2131297106;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.m_banner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'm_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_pxbm, "field 'iv_pxbm' and method 'onViewClicked'");
    target.iv_pxbm = Utils.castView(view, R.id.iv_pxbm, "field 'iv_pxbm'", ImageView.class);
    view2131296640 = view;
    // The debouncing listener drops a click that comes right after a previous one, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_live, "field 'tv_more_live' and method 'onViewClicked'");
    target.tv_more_live = Utils.castView(view, R.id.tv_more_live, "field 'tv_more_live'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    target.rl_live = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rl_live'", RelativeLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.m_banner = null;
    target.iv_pxbm = null;
    target.tv_more_live = null;
    target.rv_live = null;
    target.rv_goods = null;
    target.rv_news = null;
    target.rl_live = null;
    target.nsv = null;

    // Detaches the listeners so the released views no longer call back into the fragment.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
