/*
 * Binds the six view fields of LoginActivity by id and routes taps on the code link, the login
 * button and the agreement text to onViewClicked. The taps pass through DebouncingOnClickListener,
 * which ignores repeat taps that arrive before the next frame. Each clickable view is kept in its
 * own field so that unbind can detach its listener. unbind nulls the activity's fields and clears
 * those listeners, and a second call throws.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.milarix.linziculture.ui.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297073;

  private View view2131296360;

  private View view2131297183;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", ClearEditText.class);
    // One lookup serves both the typed field and the click listener. The description string names
    // both uses, for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'onViewClicked'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", TextView.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.but_login, "field 'but_login' and method 'onViewClicked'");
    target.but_login = Utils.castView(view, R.id.but_login, "field 'but_login'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.tv_get_yzm = null;
    target.et_yzm = null;
    target.but_login = null;
    target.cb_xy = null;
    target.tv_xy = null;

    // Removing the listeners drops the views' path back to the activity, since each anonymous
    // listener captures the target.
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
