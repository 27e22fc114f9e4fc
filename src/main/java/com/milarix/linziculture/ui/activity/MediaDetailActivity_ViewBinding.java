/*
 * Binds the views of a MediaDetailActivity layout to the activity's fields through ButterKnife's
 * Utils lookups and connects eight clickable views to the activity's single onViewClicked handler.
 * The two-argument constructor does all the work, looking each view up under source in a fixed
 * order; the one-argument form passes the window's decor view as that source. Each clickable view
 * is also kept in a private field of its own so that unbind can detach its listener later. unbind
 * clears the activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.milarix.linziculture.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.linziculture.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebView;

public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null here is how a second unbind call
   * is detected.
   */
  private MediaDetailActivity target;

  /**
   * Kept for the rl_share view so unbind can remove its listener. The next seven fields play the
   * same role for rl_sc, rl_dz, rl_pl, iv_mt_head, but_gz, ll_link and ll_address, in that order.
   */
  private View view2131296875;

  private View view2131296874;

  private View view2131296861;

  private View view2131296873;

  private View view2131296630;

  private View view2131296355;

  private View view2131296696;

  private View view2131296677;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only names
    // the field in the IllegalStateException thrown when the id is absent or the view has another
    // type.
    target.tv_wz_title = Utils.findRequiredViewAsType(source, R.id.tv_wz_title, "field 'tv_wz_title'", TextView.class);
    target.tv_wz_time = Utils.findRequiredViewAsType(source, R.id.tv_wz_time, "field 'tv_wz_time'", TextView.class);
    target.tv_wz_ly = Utils.findRequiredViewAsType(source, R.id.tv_wz_ly, "field 'tv_wz_ly'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.rl_look = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'rl_look'", RelativeLayout.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    // Clickable views take two steps. findRequiredView returns a plain View, which is stored and
    // given a listener, and castView then types it for the activity field.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view2131296875 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread runs the
    // re-enable it posts after a handled click, so a fast double tap reaches onViewClicked once.
    // Every listener passes the clicked view, so the activity tells the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sc, "field 'rl_sc' and method 'onViewClicked'");
    target.rl_sc = Utils.castView(view, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.tv_sc_num = Utils.findRequiredViewAsType(source, R.id.tv_sc_num, "field 'tv_sc_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dz, "field 'rl_dz' and method 'onViewClicked'");
    target.rl_dz = Utils.castView(view, R.id.rl_dz, "field 'rl_dz'", RelativeLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_dz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
    target.tv_dz_num = Utils.findRequiredViewAsType(source, R.id.tv_dz_num, "field 'tv_dz_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pl, "field 'rl_pl' and method 'onViewClicked'");
    target.rl_pl = Utils.castView(view, R.id.rl_pl, "field 'rl_pl'", RelativeLayout.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.ll_mt = Utils.findRequiredViewAsType(source, R.id.ll_mt, "field 'll_mt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mt_head, "field 'iv_mt_head' and method 'onViewClicked'");
    target.iv_mt_head = Utils.castView(view, R.id.iv_mt_head, "field 'iv_mt_head'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mt_name = Utils.findRequiredViewAsType(source, R.id.tv_mt_name, "field 'tv_mt_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_gz, "field 'but_gz' and method 'onViewClicked'");
    target.but_gz = Utils.castView(view, R.id.but_gz, "field 'but_gz'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tv_wl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_link, "field 'll_link' and method 'onViewClicked'");
    target.ll_link = Utils.castView(view, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The videoPlayer field is filled from the video_player id. Unlike the other bindings, the
    // field name and the id name differ here.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // A second unbind fails fast, instead of clearing fields on a target the binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read null, so any code that touches them after
    // unbind sees null rather than a stale view.
    target.tv_wz_title = null;
    target.tv_wz_time = null;
    target.tv_wz_ly = null;
    target.web_content = null;
    target.rl_look = null;
    target.tv_look_num = null;
    target.rl_share = null;
    target.tv_share_num = null;
    target.rl_sc = null;
    target.iv_sc = null;
    target.tv_sc_num = null;
    target.rl_dz = null;
    target.iv_dz = null;
    target.tv_dz_num = null;
    target.rl_pl = null;
    target.tv_pl_num = null;
    target.ll_mt = null;
    target.iv_mt_head = null;
    target.tv_mt_name = null;
    target.but_gz = null;
    target.tv_wl = null;
    target.ll_link = null;
    target.ll_address = null;
    target.tv_address = null;
    target.videoPlayer = null;
    target.rl_web = null;

    // Listeners are removed through the separately stored View references, because the target
    // fields that also pointed at these views were nulled just above.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
