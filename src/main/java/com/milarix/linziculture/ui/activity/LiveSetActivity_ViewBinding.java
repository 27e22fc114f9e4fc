/*
 * Finds the settings-form views of a LiveSetActivity and assigns them to its fields. The time row,
 * cover image, add-goods icon and submit button get click listeners that all forward to
 * onViewClicked, where the view's id picks the action. References to those four clickable views
 * are kept here, so unbind can remove their listeners after clearing the activity's fields.
 * Binding happens on the UI thread, and unbind works only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class LiveSetActivity_ViewBinding implements Unbinder {
  private LiveSetActivity target;

  /**
   * These fields hold the clickable views in lookup order; unbind removes each listener and then
   * nulls the field.
   */
  private View view2131296697;

  private View view2131296627;

  private View view2131296607;

  private View view2131296359;

  @UiThread
  public LiveSetActivity_ViewBinding(LiveSetActivity target) {
    // Binding against the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSetActivity_ViewBinding(final LiveSetActivity target, View source) {
    this.target = target;

    View view;
    target.et_live_title = Utils.findRequiredViewAsType(source, R.id.et_live_title, "field 'et_live_title'", EditText.class);
    // The raw view is kept both for the cast into the field and for later listener removal, so
    // this uses findRequiredView plus castView rather than a single typed lookup.
    view = Utils.findRequiredView(source, R.id.ll_live_time, "field 'll_live_time' and method 'onViewClicked'");
    target.ll_live_time = Utils.castView(view, R.id.ll_live_time, "field 'll_live_time'", LinearLayout.class);
    view2131296697 = view;
    // Debouncing keeps a quick double tap on the time row from building and showing two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'iv_live_cover' and method 'onViewClicked'");
    target.iv_live_cover = Utils.castView(view, R.id.iv_live_cover, "field 'iv_live_cover'", ImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_live_dic = Utils.findRequiredViewAsType(source, R.id.et_live_dic, "field 'et_live_dic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "field 'iv_add_goods' and method 'onViewClicked'");
    target.iv_add_goods = Utils.castView(view, R.id.iv_add_goods, "field 'iv_add_goods'", ImageView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_live_goods = Utils.findRequiredViewAsType(source, R.id.rv_live_goods, "field 'rv_live_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_live_set, "field 'but_live_set' and method 'onViewClicked'");
    target.but_live_set = Utils.castView(view, R.id.but_live_set, "field 'but_live_set'", Button.class);
    view2131296359 = view;
    // Debouncing repeat taps on submit limits duplicate upData calls from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_is_shop = Utils.findRequiredViewAsType(source, R.id.ll_is_shop, "field 'll_is_shop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSetActivity target = this.target;
    // target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_live_title = null;
    target.ll_live_time = null;
    target.tv_live_time = null;
    target.iv_live_cover = null;
    target.et_live_dic = null;
    target.iv_add_goods = null;
    target.rv_live_goods = null;
    target.but_live_set = null;
    target.ll_is_shop = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
