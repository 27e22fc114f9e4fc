/*
 * Fills the view fields of a ShopTagDiglog from its layout and clears them on unbind. The
 * one-argument constructor looks ids up in the dialog window's decor view, so the dialog's content
 * must be set first. The two-argument constructor looks up each required id in the given root and
 * casts it. A missing id or a view of the wrong type makes Butter Knife throw at that line, and
 * the fields after it stay unassigned. ShopTagDiglog binds through ButterKnife.bind with its
 * inflated content view, which reaches the two-argument form.
 */
package com.milarix.linziculture.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.mrj.library.RoundImageView;

public class ShopTagDiglog_ViewBinding implements Unbinder {
  private ShopTagDiglog target;

  @UiThread
  public ShopTagDiglog_ViewBinding(ShopTagDiglog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTagDiglog_ViewBinding(ShopTagDiglog target, View source) {
    // The target is kept so that unbind can clear the same dialog's fields.
    this.target = target;

    target.riv_goods = Utils.findRequiredViewAsType(source, R.id.riv_goods, "field 'riv_goods'", RoundImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
    target.rv_gg = Utils.findRequiredViewAsType(source, R.id.rv_gg, "field 'rv_gg'", RecyclerView.class);
    target.iv_jian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_jia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
    target.but_add_shoppingcart = Utils.findRequiredViewAsType(source, R.id.but_add_shoppingcart, "field 'but_add_shoppingcart'", Button.class);
    target.but_by = Utils.findRequiredViewAsType(source, R.id.but_by, "field 'but_by'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTagDiglog target = this.target;
    // Clearing twice throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which leaves the binding with no hold
    // on the dialog.
    this.target = null;

    target.riv_goods = null;
    target.iv_close = null;
    target.tv_price = null;
    target.tv_gg = null;
    target.rv_gg = null;
    target.iv_jian = null;
    target.tv_num = null;
    target.iv_jia = null;
    target.but_add_shoppingcart = null;
    target.but_by = null;
  }
}
