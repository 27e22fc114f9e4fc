/*
 * Binds an OrderDetailActivity's views to its fields and sends clicks on four of them to the
 * activity's onViewClicked, then undoes all of that in unbind. The constructor looks up each view
 * by id under a root view. The one-argument form uses the window's decor view as that root, so the
 * activity's content view must already be set. The four clickable views are also stored in this
 * object so that unbind can remove their listeners. unbind clears the activity's fields and may
 * run only once per binding.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The three View fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131296358;

  private View view2131296366;

  private View view2131296691;

  private View view2131296690;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Delegates with the decor view as the search root, so every id looked up below must be
    // somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or if the view found is not of the
    // given class. The quoted field name only labels that error, so the layout must contain every
    // one of these ids with a matching type.
    target.tv_py_success = Utils.findRequiredViewAsType(source, R.id.tv_py_success, "field 'tv_py_success'", TextView.class);
    target.cv_adress = Utils.findRequiredViewAsType(source, R.id.cv_adress, "field 'cv_adress'", CardView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_tel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tv_address_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.cv_goods_pt = Utils.findRequiredViewAsType(source, R.id.cv_goods_pt, "field 'cv_goods_pt'", CardView.class);
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.rv_goods_pt = Utils.findRequiredViewAsType(source, R.id.rv_goods_pt, "field 'rv_goods_pt'", RecyclerView.class);
    target.tv_pt_yf = Utils.findRequiredViewAsType(source, R.id.tv_pt_yf, "field 'tv_pt_yf'", TextView.class);
    target.tv_pt_xj = Utils.findRequiredViewAsType(source, R.id.tv_pt_xj, "field 'tv_pt_xj'", TextView.class);
    target.tv_pt_bz = Utils.findRequiredViewAsType(source, R.id.tv_pt_bz, "field 'tv_pt_bz'", TextView.class);
    target.cv_mp_pz = Utils.findRequiredViewAsType(source, R.id.cv_mp_pz, "field 'cv_mp_pz'", CardView.class);
    target.tv_mp_pz_tel = Utils.findRequiredViewAsType(source, R.id.tv_mp_pz_tel, "field 'tv_mp_pz_tel'", TextView.class);
    target.tv_mp_pz_time = Utils.findRequiredViewAsType(source, R.id.tv_mp_pz_time, "field 'tv_mp_pz_time'", TextView.class);
    target.tv_mp_pz_us = Utils.findRequiredViewAsType(source, R.id.tv_mp_pz_us, "field 'tv_mp_pz_us'", TextView.class);
    target.tv_mp_pz_in = Utils.findRequiredViewAsType(source, R.id.tv_mp_pz_in, "field 'tv_mp_pz_in'", TextView.class);
    target.tv_mp_pz_day = Utils.findRequiredViewAsType(source, R.id.tv_mp_pz_day, "field 'tv_mp_pz_day'", TextView.class);
    target.cv_goods_mp = Utils.findRequiredViewAsType(source, R.id.cv_goods_mp, "field 'cv_goods_mp'", CardView.class);
    target.iv_mp_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_mp_shop_head, "field 'iv_mp_shop_head'", ImageView.class);
    target.tv_mp_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_mp_shop_name, "field 'tv_mp_shop_name'", TextView.class);
    target.rv_goods_mp = Utils.findRequiredViewAsType(source, R.id.rv_goods_mp, "field 'rv_goods_mp'", RecyclerView.class);
    target.tv_mp_bz = Utils.findRequiredViewAsType(source, R.id.tv_mp_bz, "field 'tv_mp_bz'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tv_order_pay_type'", TextView.class);
    target.tv_goods_tol = Utils.findRequiredViewAsType(source, R.id.tv_goods_tol, "field 'tv_goods_tol'", TextView.class);
    target.tv_order_tol = Utils.findRequiredViewAsType(source, R.id.tv_order_tol, "field 'tv_order_tol'", TextView.class);
    // Clickable views are found once as a plain View. The same reference is then cast into the
    // activity's field and also kept for unbind. The description string names both the field and
    // the click method so that an error can report either.
    view = Utils.findRequiredView(source, R.id.but_left, "field 'but_left' and method 'onViewClicked'");
    target.but_left = Utils.castView(view, R.id.but_left, "field 'but_left'", Button.class);
    view2131296358 = view;
    // All four views share one handler, so onViewClicked must tell them apart by the id of the
    // view passed in. The debouncing listener drops further clicks until the main thread has
    // handled the current one, which turns a rapid double tap into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_right, "field 'but_right' and method 'onViewClicked'");
    target.but_right = Utils.castView(view, R.id.but_right, "field 'but_right'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_shop_pt, "field 'll_go_shop_pt' and method 'onViewClicked'");
    target.ll_go_shop_pt = Utils.castView(view, R.id.ll_go_shop_pt, "field 'll_go_shop_pt'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_shop_mp, "field 'll_go_shop_mp' and method 'onViewClicked'");
    target.ll_go_shop_mp = Utils.castView(view, R.id.ll_go_shop_mp, "field 'll_go_shop_mp'", LinearLayout.class);
    view2131296690 = view;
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
    OrderDetailActivity target = this.target;
    // Because target is set to null on the next line, a repeated unbind call throws here instead
    // of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the activity's references to its views; after this, the
    // activity must not touch them.
    target.tv_py_success = null;
    target.cv_adress = null;
    target.tv_address_name = null;
    target.tv_address_tel = null;
    target.tv_address = null;
    target.cv_goods_pt = null;
    target.iv_shop_head = null;
    target.tv_shop_name = null;
    target.rv_goods_pt = null;
    target.tv_pt_yf = null;
    target.tv_pt_xj = null;
    target.tv_pt_bz = null;
    target.cv_mp_pz = null;
    target.tv_mp_pz_tel = null;
    target.tv_mp_pz_time = null;
    target.tv_mp_pz_us = null;
    target.tv_mp_pz_in = null;
    target.tv_mp_pz_day = null;
    target.cv_goods_mp = null;
    target.iv_mp_shop_head = null;
    target.tv_mp_shop_name = null;
    target.rv_goods_mp = null;
    target.tv_mp_bz = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_order_pay_type = null;
    target.tv_goods_tol = null;
    target.tv_order_tol = null;
    target.but_left = null;
    target.but_right = null;
    target.ll_go_shop_pt = null;
    target.ll_go_shop_mp = null;

    // Listeners are removed through the kept references, since the matching activity fields were
    // already set to null above. This also stops the anonymous listeners, which capture target,
    // from keeping the activity reachable through its views.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
