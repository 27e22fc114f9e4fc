/*
 * Fills ShopDetailGoodsFragment's refresh layout and goods list fields from the inflated view, and
 * clears them again. Each id is looked up under the source view and cast to the field's type, and
 * the lookup fails if the view is missing or has a different type. unbind nulls both fields and
 * works only once.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailGoodsFragment_ViewBinding implements Unbinder {
  private ShopDetailGoodsFragment target;

  @UiThread
  public ShopDetailGoodsFragment_ViewBinding(ShopDetailGoodsFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailGoodsFragment target = this.target;
    // target is set to null on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_goods_list = null;
  }
}
