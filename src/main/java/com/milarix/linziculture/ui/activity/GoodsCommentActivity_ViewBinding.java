/*
 * Looks up the refresh layout and the comment list in a GoodsCommentActivity's view tree, writes
 * them into the activity's fields, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, and unbind may run only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
  private GoodsCommentActivity target;

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentActivity target = this.target;
    // Clearing target first means a second unbind finds null here and fails fast instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.rv_comment = null;
  }
}
