/*
 * Binds the views of a ShopMPTagDiglog to its package-visible fields and clears those fields again
 * on unbind. The one-argument constructor uses the dialog window's decor view as the lookup root.
 * The two-argument constructor looks up each required id in that root and casts it. If an id is
 * missing or holds a view of another type, Butter Knife throws at that lookup, and no later field
 * is assigned.
 */
package com.milarix.linziculture.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.mrj.library.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopMPTagDiglog_ViewBinding implements Unbinder {
  private ShopMPTagDiglog target;

  @UiThread
  public ShopMPTagDiglog_ViewBinding(ShopMPTagDiglog target) {
    // getDecorView covers the whole dialog window, so the content view has to be set before this
    // binding is built; otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMPTagDiglog_ViewBinding(ShopMPTagDiglog target, View source) {
    // The target is stored first so that unbind can later reach the same dialog and null its
    // fields.
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
    target.iv_jian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_jia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
    target.but_by = Utils.findRequiredViewAsType(source, R.id.but_by, "field 'but_by'", Button.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.riv_goods = Utils.findRequiredViewAsType(source, R.id.riv_goods, "field 'riv_goods'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMPTagDiglog target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a half-finished clear leaves
    // this binding holding nothing.
    this.target = null;

    target.iv_close = null;
    target.tv_price = null;
    target.tv_gg = null;
    target.id_flowlayout = null;
    target.iv_jian = null;
    target.tv_num = null;
    target.iv_jia = null;
    target.but_by = null;
    target.ll_time = null;
    target.tv_time = null;
    target.riv_goods = null;
  }
}
