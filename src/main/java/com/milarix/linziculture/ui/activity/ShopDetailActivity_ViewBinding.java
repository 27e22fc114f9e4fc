/*
 * Connects ShopDetailActivity's bound fields to the views in its layout and sends clicks on the
 * search row, the chat button and the category button to onViewClicked, using ButterKnife helpers.
 * The constructor finds and casts each view by id. unbind nulls the fields, removes the three
 * listeners, and throws if it is called a second time.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewLlHomeSs;

  private View viewButKf;

  private View viewButFl;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Lookups start at the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_home_ss is missing from the layout; the string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_home_ss, "field 'll_home_ss' and method 'onViewClicked'");
    target.ll_home_ss = Utils.castView(view, R.id.ll_home_ss, "field 'll_home_ss'", LinearLayout.class);
    viewLlHomeSs = view;
    // Debounced, which helps keep a quick double tap from starting the shop search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.but_kf, "field 'but_kf' and method 'onViewClicked'");
    target.but_kf = Utils.castView(view, R.id.but_kf, "field 'but_kf'", Button.class);
    viewButKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_fl, "field 'but_fl' and method 'onViewClicked'");
    target.but_fl = Utils.castView(view, R.id.but_fl, "field 'but_fl'", Button.class);
    viewButFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_ss = null;
    target.iv_shop_head = null;
    target.tv_shop_name = null;
    target.magic_indicator = null;
    target.viewpage = null;
    target.but_kf = null;
    target.but_fl = null;

    // Each listener captured target, so removing the listeners drops that reference from the
    // views.
    viewLlHomeSs.setOnClickListener(null);
    viewLlHomeSs = null;
    viewButKf.setOnClickListener(null);
    viewButKf = null;
    viewButFl.setOnClickListener(null);
    viewButFl = null;
  }
}
