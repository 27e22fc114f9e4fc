/*
 * Wires AddAddressActivity's fields to their layout views and routes taps on the region row, the
 * default row and the save button to onViewClicked. The three clickable views are kept in fields
 * so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds the save button.
   */
  private View view2131296367;

  /**
   * Holds the default-flag row.
   */
  private View view2131296685;

  /**
   * Holds the region row.
   */
  private View view2131296722;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, since it needs both a field cast and a listener.
    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    // findRequiredView fails if the layout lacks the id, and the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'll_ssq' and method 'onViewClicked'");
    target.ll_ssq = Utils.castView(view, R.id.ll_ssq, "field 'll_ssq'", LinearLayout.class);
    view2131296722 = view;
    // DebouncingOnClickListener collapses rapid repeated taps. All three listeners call the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_df, "field 'll_df' and method 'onViewClicked'");
    target.ll_df = Utils.castView(view, R.id.ll_df, "field 'll_df'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_df = Utils.findRequiredViewAsType(source, R.id.tv_df, "field 'tv_df'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_save, "field 'but_save' and method 'onViewClicked'");
    target.but_save = Utils.castView(view, R.id.but_save, "field 'but_save'", Button.class);
    view2131296367 = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_lxfs = null;
    target.ll_ssq = null;
    target.tv_ssq = null;
    target.et_address = null;
    target.ll_df = null;
    target.tv_df = null;
    target.but_save = null;

    // Detaching the listeners drops their references to target, which the anonymous listeners
    // captured.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
