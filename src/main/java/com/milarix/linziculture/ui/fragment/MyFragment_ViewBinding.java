/*
 * Connects MyFragment's annotated fields and its click handler to the views of an inflated layout,
 * and later takes that link apart. The constructor finds each view by resource id inside source
 * and assigns it to the matching field of target; for the eleven clickable views it also installs
 * a listener that forwards to onViewClicked and keeps the view in a field of its own. unbind
 * clears the fragment's fields and detaches those listeners, and a second call throws because
 * target is already null.
 */
package com.milarix.linziculture.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.milarix.linziculture.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private MyFragment target;

  /**
   * Each of the eleven view fields holds one clickable view so unbind can remove its listener
   * without looking it up again.
   */
  private View view2131296704;

  private View view2131296356;

  private View view2131296706;

  private View view2131296720;

  private View view2131296707;

  private View view2131296705;

  private View view2131296702;

  private View view2131296703;

  private View view2131296708;

  private View view2131296676;

  private View view2131296362;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from source or has
    // another type.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the plain View can be
    // both stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'll_my_info' and method 'onViewClicked'");
    target.ll_my_info = Utils.castView(view, R.id.ll_my_info, "field 'll_my_info'", LinearLayout.class);
    view2131296704 = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_kb, "field 'but_kb' and method 'onViewClicked'");
    target.but_kb = Utils.castView(view, R.id.but_kb, "field 'but_kb'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order' and method 'onViewClicked'");
    target.ll_my_order = Utils.castView(view, R.id.ll_my_order, "field 'll_my_order'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_rz, "field 'll_shop_rz' and method 'onViewClicked'");
    target.ll_shop_rz = Utils.castView(view, R.id.ll_shop_rz, "field 'll_shop_rz'", LinearLayout.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_px, "field 'll_my_px' and method 'onViewClicked'");
    target.ll_my_px = Utils.castView(view, R.id.ll_my_px, "field 'll_my_px'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_msg, "field 'll_my_msg' and method 'onViewClicked'");
    target.ll_my_msg = Utils.castView(view, R.id.ll_my_msg, "field 'll_my_msg'", LinearLayout.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_address, "field 'll_my_address' and method 'onViewClicked'");
    target.ll_my_address = Utils.castView(view, R.id.ll_my_address, "field 'll_my_address'", LinearLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_gz, "field 'll_my_gz' and method 'onViewClicked'");
    target.ll_my_gz = Utils.castView(view, R.id.ll_my_gz, "field 'll_my_gz'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_sc, "field 'll_my_sc' and method 'onViewClicked'");
    target.ll_my_sc = Utils.castView(view, R.id.ll_my_sc, "field 'll_my_sc'", LinearLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'll_about_us' and method 'onViewClicked'");
    target.ll_about_us = Utils.castView(view, R.id.ll_about_us, "field 'll_about_us'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_v, like iv_head, tv_nick, tv_tel and bbtv_msg, is bound only as a field and gets no click
    // listener.
    target.tv_v = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tv_v'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_out_login, "field 'but_out_login' and method 'onViewClicked'");
    target.but_out_login = Utils.castView(view, R.id.but_out_login, "field 'but_out_login'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bbtv_msg = Utils.findRequiredViewAsType(source, R.id.bbtv_msg, "field 'bbtv_msg'", BGABadgeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local, checked, then cleared, so the first call works on the fragment and any
    // later call throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the fragment holds no views after unbinding.
    target.iv_head = null;
    target.tv_nick = null;
    target.tv_tel = null;
    target.ll_my_info = null;
    target.but_kb = null;
    target.ll_my_order = null;
    target.ll_shop_rz = null;
    target.ll_my_px = null;
    target.ll_my_msg = null;
    target.ll_my_address = null;
    target.ll_my_gz = null;
    target.ll_my_sc = null;
    target.ll_about_us = null;
    target.tv_v = null;
    target.but_out_login = null;
    target.bbtv_msg = null;

    // Removing each listener stops these views from calling back into the fragment after
    // unbinding.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
