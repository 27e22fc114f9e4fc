/*
 * Connects TrainBMActivity to its layout. It finds two text fields, three image slots and the
 * submit button, stores them in the activity's fields, and routes clicks on the four clickable
 * views to onViewClicked. It also keeps its own references to those four views. unbind clears
 * every field, removes the listeners and refuses to run a second time.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class TrainBMActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private TrainBMActivity target;

  /**
   * Each of the four clickable views is held here so unbind can remove its listener after the
   * activity's fields have been cleared.
   */
  private View view2131296643;
  private View view2131296644;
  private View view2131296654;
  private View view2131296350;

  @UiThread
  public TrainBMActivity_ViewBinding(TrainBMActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainBMActivity_ViewBinding(final TrainBMActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz_a, "field 'iv_sfz_a' and method 'onViewClicked'");
    target.iv_sfz_a = Utils.castView(view, R.id.iv_sfz_a, "field 'iv_sfz_a'", ImageView.class);
    view2131296643 = view;
    // A debounced listener ignores a repeat click that arrives before the first one has been
    // handled, so a double tap cannot open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_b, "field 'iv_sfz_b' and method 'onViewClicked'");
    target.iv_sfz_b = Utils.castView(view, R.id.iv_sfz_b, "field 'iv_sfz_b'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zgz, "field 'iv_zgz' and method 'onViewClicked'");
    target.iv_zgz = Utils.castView(view, R.id.iv_zgz, "field 'iv_zgz'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_bm, "field 'but_bm' and method 'onViewClicked'");
    target.but_bm = Utils.castView(view, R.id.but_bm, "field 'but_bm'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainBMActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_tel = null;
    target.iv_sfz_a = null;
    target.iv_sfz_b = null;
    target.iv_zgz = null;
    target.but_bm = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
