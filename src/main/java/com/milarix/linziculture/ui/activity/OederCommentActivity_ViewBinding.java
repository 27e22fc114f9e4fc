/*
 * Binds OederCommentActivity's item list and submit button fields to the views with matching ids,
 * and clears them on unbind.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;

public class OederCommentActivity_ViewBinding implements Unbinder {
    private OederCommentActivity target;

    @UiThread
    public OederCommentActivity_ViewBinding(OederCommentActivity target) {
        // The views are looked up under the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OederCommentActivity_ViewBinding(OederCommentActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has another type, and names the
        // quoted field in the message.
        target.rv_comment_goods = Utils.findRequiredViewAsType(source, R.id.rv_comment_goods, "field 'rv_comment_goods'", RecyclerView.class);
        target.but_up = Utils.findRequiredViewAsType(source, R.id.but_up, "field 'but_up'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OederCommentActivity target = this.target;
        // Only one unbind is allowed; after the first, target is null and a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling both fields drops the activity's references to its views.
        target.rv_comment_goods = null;
        target.but_up = null;
    }
}
