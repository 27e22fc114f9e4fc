/*
 * Binds the four view fields of LiveSetGoodsActivity to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup requires a view of the stated type to exist under that id.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSetGoodsActivity_ViewBinding implements Unbinder {
  private LiveSetGoodsActivity target;

  @UiThread
  public LiveSetGoodsActivity_ViewBinding(LiveSetGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSetGoodsActivity_ViewBinding(LiveSetGoodsActivity target, View source) {
    this.target = target;

    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSetGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.tv_goods_num = null;
    target.but_qd = null;
    target.smartrefreshlayout = null;
    target.rv_goods = null;
  }
}
