/*
 * Connects a GoodsDetailActivity to its layout. Each view field is looked up by id in the given
 * view tree and cast to its declared type, and nine clickable views get a debouncing listener that
 * forwards to onViewClicked. The constructor keeps each clickable view in its own field so unbind
 * can detach the listeners later. unbind nulls every view field, removes the listeners, and may
 * run only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * released.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the activity's own fields are
   * nulled before that step.
   */
  private View llGgClickView;
  private View llPlClickView;
  private View butGoShopClickView;
  private View rlGoShopClickView;
  private View rlKfClickView;
  private View rlGwcClickView;
  private View butAddGwcClickView;
  private View butPayClickView;
  private View butMpPayClickView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated
    // there or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // string names the field in that error.
    target.m_banner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'm_banner'", Banner.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_old_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'", TextView.class);
    target.tv_goods_xl = Utils.findRequiredViewAsType(source, R.id.tv_goods_xl, "field 'tv_goods_xl'", TextView.class);
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    // Clickable views are fetched untyped first so the same object can be cast into the field and
    // also kept for the listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'll_gg' and method 'onViewClicked'");
    target.ll_gg = Utils.castView(view, R.id.ll_gg, "field 'll_gg'", LinearLayout.class);
    llGgClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its posted re-enable
    // runs, which limits double taps opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pl, "field 'll_pl' and method 'onViewClicked'");
    target.ll_pl = Utils.castView(view, R.id.ll_pl, "field 'll_pl'", LinearLayout.class);
    llPlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_go_shop, "field 'but_go_shop' and method 'onViewClicked'");
    target.but_go_shop = Utils.castView(view, R.id.but_go_shop, "field 'but_go_shop'", Button.class);
    butGoShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_shop, "field 'rl_go_shop' and method 'onViewClicked'");
    target.rl_go_shop = Utils.castView(view, R.id.rl_go_shop, "field 'rl_go_shop'", RelativeLayout.class);
    rlGoShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onViewClicked'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gwc, "field 'rl_gwc' and method 'onViewClicked'");
    target.rl_gwc = Utils.castView(view, R.id.rl_gwc, "field 'rl_gwc'", RelativeLayout.class);
    rlGwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_add_gwc, "field 'but_add_gwc' and method 'onViewClicked'");
    target.but_add_gwc = Utils.castView(view, R.id.but_add_gwc, "field 'but_add_gwc'", Button.class);
    butAddGwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
    target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
    butPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener; the activity only sets their visibility, text or adapter.
    target.ll_pt = Utils.findRequiredViewAsType(source, R.id.ll_pt, "field 'll_pt'", LinearLayout.class);
    target.rv_mp_gg = Utils.findRequiredViewAsType(source, R.id.rv_mp_gg, "field 'rv_mp_gg'", RecyclerView.class);
    target.ll_pt_by = Utils.findRequiredViewAsType(source, R.id.ll_pt_by, "field 'll_pt_by'", LinearLayout.class);
    target.rl_mp_by = Utils.findRequiredViewAsType(source, R.id.rl_mp_by, "field 'rl_mp_by'", RelativeLayout.class);
    // The last of the nine views wired to onViewClicked; an id added to the activity's @OnClick
    // list needs a matching block here and in unbind.
    view = Utils.findRequiredView(source, R.id.but_mp_pay, "field 'but_mp_pay' and method 'onViewClicked'");
    target.but_mp_pay = Utils.castView(view, R.id.but_mp_pay, "field 'but_mp_pay'", Button.class);
    butMpPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_dpxz = Utils.findRequiredViewAsType(source, R.id.ll_dpxz, "field 'll_dpxz'", LinearLayout.class);
    target.tv_dpxz = Utils.findRequiredViewAsType(source, R.id.tv_dpxz, "field 'tv_dpxz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the fields be cleared after this.target is nulled.
    GoodsDetailActivity target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on click views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields yields null.
    target.m_banner = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_old_price = null;
    target.tv_goods_xl = null;
    target.tv_yf = null;
    target.ll_gg = null;
    target.ll_pl = null;
    target.tv_pl_num = null;
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.but_go_shop = null;
    target.web_content = null;
    target.rl_go_shop = null;
    target.rl_kf = null;
    target.rl_gwc = null;
    target.but_add_gwc = null;
    target.but_pay = null;
    target.ll_pt = null;
    target.rv_mp_gg = null;
    target.ll_pt_by = null;
    target.rl_mp_by = null;
    target.but_mp_pay = null;
    target.ll_dpxz = null;
    target.tv_dpxz = null;

    // Each listener holds the target captured in the constructor, so removing it stops the views
    // from pointing back at the activity.
    llGgClickView.setOnClickListener(null);
    llGgClickView = null;
    llPlClickView.setOnClickListener(null);
    llPlClickView = null;
    butGoShopClickView.setOnClickListener(null);
    butGoShopClickView = null;
    rlGoShopClickView.setOnClickListener(null);
    rlGoShopClickView = null;
    rlKfClickView.setOnClickListener(null);
    rlKfClickView = null;
    rlGwcClickView.setOnClickListener(null);
    rlGwcClickView = null;
    butAddGwcClickView.setOnClickListener(null);
    butAddGwcClickView = null;
    butPayClickView.setOnClickListener(null);
    butPayClickView = null;
    butMpPayClickView.setOnClickListener(null);
    butMpPayClickView = null;
  }
}
