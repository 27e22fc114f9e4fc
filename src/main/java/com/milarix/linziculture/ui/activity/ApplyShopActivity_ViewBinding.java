/*
 * Wires the views of ApplyShopActivity's shop application form into the activity's fields and
 * connects eight clickable views to the activity's single onViewClicked handler, following
 * ButterKnife's Unbinder contract. The two-argument constructor looks up each view under a source
 * root and casts it to its declared widget type. For every clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind nulls the activity fields, detaches the
 * listeners and clears the saved click views; calling it a second time throws.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class ApplyShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ApplyShopActivity target;

  /**
   * Click views are held here apart from the activity's fields, so unbind can still detach their
   * listeners after those fields have been nulled.
   */
  private View ssqClickView;
  private View shopTypeClickView;
  private View shopClClickView;
  private View yyzzClickView;
  private View sfzAClickView;
  private View sfzBClickView;
  private View qtClickView;
  private View applyClickView;

  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    // Using the window's decor view as the source searches the whole activity hierarchy, so the
    // layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShopActivity_ViewBinding(final ApplyShopActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source, or, for the typed form, if the
    // view is not of the given class. The quoted text names the field in that error.
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    // Clickable views are found once as a plain View and then cast, so the same instance serves
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'll_ssq' and method 'onViewClicked'");
    target.ll_ssq = Utils.castView(view, R.id.ll_ssq, "field 'll_ssq'", LinearLayout.class);
    ssqClickView = view;
    // Every clickable view forwards to the same onViewClicked, so the activity must tell them
    // apart by v's id. The debouncing base class drops a click that arrives while a previous one
    // is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "field 'll_shop_type' and method 'onViewClicked'");
    target.ll_shop_type = Utils.castView(view, R.id.ll_shop_type, "field 'll_shop_type'", LinearLayout.class);
    shopTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_cl, "field 'll_shop_cl' and method 'onViewClicked'");
    target.ll_shop_cl = Utils.castView(view, R.id.ll_shop_cl, "field 'll_shop_cl'", LinearLayout.class);
    shopClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shop_cl = Utils.findRequiredViewAsType(source, R.id.tv_shop_cl, "field 'tv_shop_cl'", TextView.class);
    // Bound as TextView; an EditText in the layout still passes this cast because EditText extends
    // TextView.
    target.et_shop_doc = Utils.findRequiredViewAsType(source, R.id.et_shop_doc, "field 'et_shop_doc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    yyzzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_a, "field 'iv_sfz_a' and method 'onViewClicked'");
    target.iv_sfz_a = Utils.castView(view, R.id.iv_sfz_a, "field 'iv_sfz_a'", ImageView.class);
    sfzAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_b, "field 'iv_sfz_b' and method 'onViewClicked'");
    target.iv_sfz_b = Utils.castView(view, R.id.iv_sfz_b, "field 'iv_sfz_b'", ImageView.class);
    sfzBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qt, "field 'iv_qt' and method 'onViewClicked'");
    target.iv_qt = Utils.castView(view, R.id.iv_qt, "field 'iv_qt'", ImageView.class);
    qtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_apply, "field 'but_apply' and method 'onViewClicked'");
    target.but_apply = Utils.castView(view, R.id.but_apply, "field 'but_apply'", Button.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View lookup with no cast and no listener, so any view type with this id is accepted.
    target.v_cl = Utils.findRequiredView(source, R.id.v_cl, "field 'v_cl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyShopActivity target = this.target;
    // A second unbind, or one made after the bindings were cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the local copy is what the following lines
    // write through.
    this.target = null;

    target.et_shop_name = null;
    target.ll_ssq = null;
    target.tv_ssq = null;
    target.et_address = null;
    target.et_lxr = null;
    target.et_lxfs = null;
    target.ll_shop_type = null;
    target.tv_shop_type = null;
    target.ll_shop_cl = null;
    target.tv_shop_cl = null;
    target.et_shop_doc = null;
    target.iv_yyzz = null;
    target.iv_sfz_a = null;
    target.iv_sfz_b = null;
    target.iv_qt = null;
    target.but_apply = null;
    target.v_cl = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view that would otherwise keep it reachable.
    ssqClickView.setOnClickListener(null);
    ssqClickView = null;
    shopTypeClickView.setOnClickListener(null);
    shopTypeClickView = null;
    shopClClickView.setOnClickListener(null);
    shopClClickView = null;
    yyzzClickView.setOnClickListener(null);
    yyzzClickView = null;
    sfzAClickView.setOnClickListener(null);
    sfzAClickView = null;
    sfzBClickView.setOnClickListener(null);
    sfzBClickView = null;
    qtClickView.setOnClickListener(null);
    qtClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
