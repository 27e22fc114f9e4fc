/*
 * Binds ConversationActivity's single ChatLayout from its layout and clears it on unbind. A second
 * unbind throws because target is already null.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Defaults the source to the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", ChatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_layout = null;
  }
}
