/*
 * Binds the views of ShoppingCartActivity for ButterKnife. The constructor finds each required
 * view in a source view, casts it onto the activity's field and routes clicks on cb_all and
 * but_pay to onViewClicked. unbind undoes all of this, and only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View cbAllClickView;
  private View butPayClickView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or of the
    // wrong type.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_shoppingcart = Utils.findRequiredViewAsType(source, R.id.rv_shoppingcart, "field 'rv_shoppingcart'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onViewClicked'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    // The clicked view is kept so unbind can detach its listener later.
    cbAllClickView = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
    butPayClickView = view;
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
    ShoppingCartActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_shoppingcart = null;
    target.tv_num = null;
    target.cb_all = null;
    target.tv_all = null;
    target.but_pay = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    cbAllClickView.setOnClickListener(null);
    cbAllClickView = null;
    butPayClickView.setOnClickListener(null);
    butPayClickView = null;
  }
}
