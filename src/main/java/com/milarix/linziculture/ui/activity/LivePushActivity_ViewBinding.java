/*
 * Wires the live-push screen's views into the fields of a LivePushActivity and sends clicks on the
 * close, input and goods views to its onViewClicked handler. The constructor finds every view
 * under a source root and casts it to its field type. It also keeps its own reference to each
 * clickable view, so unbind can detach those listeners later. unbind clears the activity's view
 * fields and works only once; a second call throws.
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

public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  /**
   * The clickable views are held here, not read back from the activity, so unbind can still clear
   * their listeners after it has nulled the activity's fields.
   */
  private View view2131296610;

  private View view2131297093;

  private View view2131296620;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_live_gg = Utils.findRequiredViewAsType(source, R.id.tv_live_gg, "field 'tv_live_gg'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    target.tv_push_name = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tv_push_name'", TextView.class);
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    // Clickable views use findRequiredView and then castView because the raw view is both stored
    // for unbinding and given a listener. The description string names the field and method in any
    // lookup failure message.
    view = Utils.findRequiredView(source, R.id.iv_close_live, "field 'iv_close_live' and method 'onViewClicked'");
    target.iv_close_live = Utils.castView(view, R.id.iv_close_live, "field 'iv_close_live'", ImageView.class);
    view2131296610 = view;
    // ButterKnife's debouncing listener suppresses a rapid second click, so one quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onViewClicked'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_room_chat = Utils.findRequiredViewAsType(source, R.id.rv_room_chat, "field 'rv_room_chat'", RecyclerView.class);
    target.civ_push_head = Utils.findRequiredViewAsType(source, R.id.civ_push_head, "field 'civ_push_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onViewClicked'");
    target.iv_goods = Utils.castView(view, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_net_error_warning = Utils.findRequiredViewAsType(source, R.id.tv_net_error_warning, "field 'tv_net_error_warning'", TextView.class);
    target.tv_live_zan = Utils.findRequiredViewAsType(source, R.id.tv_live_zan, "field 'tv_live_zan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_live_gg = null;
    target.video_view = null;
    target.tv_push_name = null;
    target.tv_online_num = null;
    target.iv_close_live = null;
    target.tv_input = null;
    target.rv_room_chat = null;
    target.civ_push_head = null;
    target.iv_goods = null;
    target.tv_net_error_warning = null;
    target.tv_live_zan = null;

    // Each anonymous listener captures the activity, so removing the listeners from the saved
    // views drops those references.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
