/*
 * Binds MyInfoActivity's six view fields and routes clicks on the avatar, nickname row, phone row
 * and save button to onViewClicked, then undoes all of this in unbind. Each clickable view is kept
 * in its own field so unbind can remove its listener after the activity's references are cleared.
 * The listeners extend ButterKnife's DebouncingOnClickListener, which ignores further clicks until
 * a re-enable posted to the main thread has run, so a fast double tap reaches onViewClicked only
 * once.
 */
package com.milarix.linziculture.ui.activity;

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

import com.milarix.linziculture.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View ivHeadView;

  private View llNickView;

  private View llTelView;

  private View butSaveView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Looks up views in the activity's decor view, so it must run after the content view is set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "field 'll_nick' and method 'onViewClicked'");
    target.ll_nick = Utils.castView(view, R.id.ll_nick, "field 'll_nick'", LinearLayout.class);
    llNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_nick and tv_tel get no listener, so no view field is kept for them.
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'll_tel' and method 'onViewClicked'");
    target.ll_tel = Utils.castView(view, R.id.ll_tel, "field 'll_tel'", LinearLayout.class);
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_save, "field 'but_save' and method 'onViewClicked'");
    target.but_save = Utils.castView(view, R.id.but_save, "field 'but_save'", Button.class);
    butSaveView = view;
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
    MyInfoActivity target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.ll_nick = null;
    target.tv_nick = null;
    target.ll_tel = null;
    target.tv_tel = null;
    target.but_save = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, each of
    // which captures the activity as target.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llNickView.setOnClickListener(null);
    llNickView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    butSaveView.setOnClickListener(null);
    butSaveView = null;
  }
}
