/*
 * Connects ShopTypeGoodsActivity's annotated fields to views looked up by id under a root view,
 * and routes clicks on ll_home_ss to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears every bound field
 * and detaches the click listener. Because the target is cleared first, a second unbind throws
 * instead of running again.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopTypeGoodsActivity_ViewBinding implements Unbinder {
  private ShopTypeGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener after the field on the activity has been cleared.
   */
  private View llHomeSsView;

  @UiThread
  public ShopTypeGoodsActivity_ViewBinding(ShopTypeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeGoodsActivity_ViewBinding(final ShopTypeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ll_home_ss, "field 'll_home_ss' and method 'onViewClicked'");
    target.ll_home_ss = Utils.castView(view, R.id.ll_home_ss, "field 'll_home_ss'", LinearLayout.class);
    llHomeSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup fails at bind time if the view is missing or has a different type.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeGoodsActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_ss = null;
    target.smartrefreshlayout = null;
    target.rv_goods_list = null;
    target.iv_shop_head = null;
    target.tv_shop_name = null;
    target.tv_type = null;
    target.flowlayout = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are now
    // null.
    llHomeSsView.setOnClickListener(null);
    llHomeSsView = null;
  }
}
