/*
 * Binds the views of a LivePlayActivity layout into the activity's fields and sends clicks on four
 * of them to its onViewClicked method, using ButterKnife's Utils lookups. The constructor must run
 * on the UI thread after the layout is set, because each required lookup throws for a missing or
 * wrongly typed view. unbind later nulls every bound field and detaches the four listeners, and it
 * may be called only once.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  /**
   * Keeps the clickable view found for iv_close_live so unbind can clear its listener without a
   * second lookup; the three fields below do the same for tv_input, iv_live_zan and iv_goods.
   */
  private View view2131296610;

  private View view2131297093;

  private View view2131296628;

  private View view2131296620;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_live_gg = Utils.findRequiredViewAsType(source, R.id.tv_live_gg, "field 'tv_live_gg'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    target.tv_push_name = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tv_push_name'", TextView.class);
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    // Views with a click handler are first found untyped, then cast, so the same View object
    // serves the field, the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_close_live, "field 'iv_close_live' and method 'onViewClicked'");
    target.iv_close_live = Utils.castView(view, R.id.iv_close_live, "field 'iv_close_live'", ImageView.class);
    view2131296610 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the clicked view itself, so onViewClicked must tell them apart
        // by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onViewClicked'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_room_chat = Utils.findRequiredViewAsType(source, R.id.rv_room_chat, "field 'rv_room_chat'", RecyclerView.class);
    target.civ_push_head = Utils.findRequiredViewAsType(source, R.id.civ_push_head, "field 'civ_push_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_zan, "field 'iv_live_zan' and method 'onViewClicked'");
    target.iv_live_zan = Utils.castView(view, R.id.iv_live_zan, "field 'iv_live_zan'", ImageView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_live_zan = Utils.findRequiredViewAsType(source, R.id.tv_live_zan, "field 'tv_live_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onViewClicked'");
    target.iv_goods = Utils.castView(view, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not held after unbinding.
    target.rl_top = null;
    target.tv_live_gg = null;
    target.video_view = null;
    target.tv_push_name = null;
    target.tv_online_num = null;
    target.iv_close_live = null;
    target.tv_input = null;
    target.rv_room_chat = null;
    target.civ_push_head = null;
    target.iv_live_zan = null;
    target.tv_live_zan = null;
    target.iv_goods = null;

    // Removing each listener also breaks the link from the view back to the activity through the
    // anonymous listener's captured target.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
