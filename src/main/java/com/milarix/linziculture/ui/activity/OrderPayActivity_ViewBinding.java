/*
 * Binds the order-payment screen's views into OrderPayActivity fields and sends clicks on four of
 * them to the activity's single onViewClicked handler, using ButterKnife's lookup helpers. The
 * constructor finds each view by id in the source tree, casts it to the field's type and assigns
 * it. unbind later clears every field and detaches the four listeners. The four clickable views
 * are also held here, so unbind can still reach them after the target's fields are nulled. Build
 * one binding per layout and call unbind at most once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderPayActivity target;

  /**
   * Held apart from target.cv_adress so its listener can be removed in unbind; the three view
   * fields below serve the same purpose.
   */
  private View viewCvAdress;

  private View viewCvAdressDf;

  private View viewLlPayType;

  private View viewButPay;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.cv_adress, "field 'cv_adress' and method 'onViewClicked'");
    target.cv_adress = Utils.castView(view, R.id.cv_adress, "field 'cv_adress'", CardView.class);
    viewCvAdress = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before forwarding it. All four
    // clickable views share onViewClicked, so that handler must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_adress_df, "field 'cv_adress_df' and method 'onViewClicked'");
    target.cv_adress_df = Utils.castView(view, R.id.cv_adress_df, "field 'cv_adress_df'", CardView.class);
    viewCvAdressDf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: findRequiredViewAsType both requires and casts each one, and
    // no listener is attached.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_tel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tv_address_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type' and method 'onViewClicked'");
    target.ll_pay_type = Utils.castView(view, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    viewLlPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_goods_tol = Utils.findRequiredViewAsType(source, R.id.tv_goods_tol, "field 'tv_goods_tol'", TextView.class);
    target.tv_tol = Utils.findRequiredViewAsType(source, R.id.tv_tol, "field 'tv_tol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
    viewButPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cv_mp = Utils.findRequiredViewAsType(source, R.id.cv_mp, "field 'cv_mp'", CardView.class);
    target.tv_mp_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_mp_goods_name, "field 'tv_mp_goods_name'", TextView.class);
    target.tv_mp_time = Utils.findRequiredViewAsType(source, R.id.tv_mp_time, "field 'tv_mp_time'", TextView.class);
    target.tv_mp_yxqx = Utils.findRequiredViewAsType(source, R.id.tv_mp_yxqx, "field 'tv_mp_yxqx'", TextView.class);
    target.ll_lxfs = Utils.findRequiredViewAsType(source, R.id.ll_lxfs, "field 'll_lxfs'", LinearLayout.class);
    target.tv_mp_lxfs = Utils.findRequiredViewAsType(source, R.id.tv_mp_lxfs, "field 'tv_mp_lxfs'", TextView.class);
    target.tv_mp_tel = Utils.findRequiredViewAsType(source, R.id.tv_mp_tel, "field 'tv_mp_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    target.cv_adress = null;
    target.cv_adress_df = null;
    target.tv_address_name = null;
    target.tv_address_tel = null;
    target.tv_address = null;
    target.rv_shops = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.tv_goods_tol = null;
    target.tv_tol = null;
    target.but_pay = null;
    target.cv_mp = null;
    target.tv_mp_goods_name = null;
    target.tv_mp_time = null;
    target.tv_mp_yxqx = null;
    target.ll_lxfs = null;
    target.tv_mp_lxfs = null;
    target.tv_mp_tel = null;

    // Listeners are removed because each anonymous listener holds the final target captured in the
    // constructor.
    viewCvAdress.setOnClickListener(null);
    viewCvAdress = null;
    viewCvAdressDf.setOnClickListener(null);
    viewCvAdressDf = null;
    viewLlPayType.setOnClickListener(null);
    viewLlPayType = null;
    viewButPay.setOnClickListener(null);
    viewButPay = null;
  }
}
