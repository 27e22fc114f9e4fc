/*
 * Connects ApplyLiveActivity's layout to its view fields and sends clicks on six views to the
 * activity's onViewClicked; unbind undoes both. Each view is looked up by id under a root view,
 * which defaults to the window's decor view, and is then cast to its field type. Views that also
 * take clicks are found once, stored for unbind, and given a debouncing listener. Binding must
 * happen before the activity uses its fields, and unbind may be called only once.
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

public class ApplyLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ApplyLiveActivity target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View llSsqClickView;
  private View ivYyzzClickView;
  private View ivSfzAClickView;
  private View ivSfzBClickView;
  private View ivQtClickView;
  private View butApplyClickView;

  @UiThread
  public ApplyLiveActivity_ViewBinding(ApplyLiveActivity target) {
    // Using the decor view as root lets the lookups search the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLiveActivity_ViewBinding(final ApplyLiveActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    // The view is found once as a plain View and then cast, so the same instance gets both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'll_ssq' and method 'onViewClicked'");
    target.ll_ssq = Utils.castView(view, R.id.ll_ssq, "field 'll_ssq'", LinearLayout.class);
    llSsqClickView = view;
    // Every listener forwards the clicked view unchanged, and onViewClicked tells the views apart
    // by switching on their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    ivYyzzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_a, "field 'iv_sfz_a' and method 'onViewClicked'");
    target.iv_sfz_a = Utils.castView(view, R.id.iv_sfz_a, "field 'iv_sfz_a'", ImageView.class);
    ivSfzAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_b, "field 'iv_sfz_b' and method 'onViewClicked'");
    target.iv_sfz_b = Utils.castView(view, R.id.iv_sfz_b, "field 'iv_sfz_b'", ImageView.class);
    ivSfzBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qt, "field 'iv_qt' and method 'onViewClicked'");
    target.iv_qt = Utils.castView(view, R.id.iv_qt, "field 'iv_qt'", ImageView.class);
    ivQtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_apply, "field 'but_apply' and method 'onViewClicked'");
    target.but_apply = Utils.castView(view, R.id.but_apply, "field 'but_apply'", Button.class);
    butApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLiveActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later use of them in the activity meets null instead of a
    // detached view.
    target.et_name = null;
    target.et_lxr = null;
    target.et_lxfs = null;
    target.ll_ssq = null;
    target.tv_ssq = null;
    target.et_address = null;
    target.iv_yyzz = null;
    target.iv_sfz_a = null;
    target.iv_sfz_b = null;
    target.iv_qt = null;
    target.but_apply = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and the
    // stored view is then released.
    llSsqClickView.setOnClickListener(null);
    llSsqClickView = null;
    ivYyzzClickView.setOnClickListener(null);
    ivYyzzClickView = null;
    ivSfzAClickView.setOnClickListener(null);
    ivSfzAClickView = null;
    ivSfzBClickView.setOnClickListener(null);
    ivSfzBClickView = null;
    ivQtClickView.setOnClickListener(null);
    ivQtClickView = null;
    butApplyClickView.setOnClickListener(null);
    butApplyClickView = null;
  }
}
