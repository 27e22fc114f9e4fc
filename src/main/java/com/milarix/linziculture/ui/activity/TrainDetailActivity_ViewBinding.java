/*
 * Connects TrainDetailActivity to its layout. It finds the cover image, three text views, the
 * WebView and the sign-up button, and routes button clicks to onViewClicked. The button is kept in
 * its own field so unbind can remove its listener after clearing the activity's fields.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  /**
   * The only clickable view here, held so unbind can remove its listener.
   */
  private View view2131296350;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Uses the window's decor view as the search root, which needs the content layout to have been
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bm_time = Utils.findRequiredViewAsType(source, R.id.tv_bm_time, "field 'tv_bm_time'", TextView.class);
    target.tv_bm_num = Utils.findRequiredViewAsType(source, R.id.tv_bm_num, "field 'tv_bm_num'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    // The lookup and the cast are separate steps, so the error text can name both the field and
    // the click method bound to this id.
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
    TrainDetailActivity target = this.target;
    // Once target is cleared, any later unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_bm_time = null;
    target.tv_bm_num = null;
    target.web_content = null;
    target.but_bm = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
