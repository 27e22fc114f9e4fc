/*
 * Binds MyTrainListActivity's two annotated view fields to the views with matching ids, and clears
 * them again on unbind.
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

public class MyTrainListActivity_ViewBinding implements Unbinder {
  private MyTrainListActivity target;

  @UiThread
  public MyTrainListActivity_ViewBinding(MyTrainListActivity target) {
    // With no source view given, the ids are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrainListActivity_ViewBinding(MyTrainListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_train_list = Utils.findRequiredViewAsType(source, R.id.rv_train_list, "field 'rv_train_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainListActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.smartrefreshlayout = null;
    target.rv_train_list = null;
  }
}
