/*
 * Abstract activity that leaves the player, its option builder, the full-screen action and the
 * rotation flag to subclasses, and joins them in initVideoBuilderMode.
 */
package com.milarix.linziculture.base.mvp;

import android.content.pm.ActivityInfo;

import com.milarix.linziculture.base.BaseActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带视频播放器的详情页基类：BaseActivity 加上播放器的设置（选项、全屏按钮、是否随重力旋转）
 */
public abstract class BaseVideoActivity<P extends BasePresenter> extends BaseActivity<P> {

    public abstract StandardGSYVideoPlayer getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击播放器的全屏按钮
     */
    public abstract void clickForFullScreen();

    /**
     * true 时详情页随重力感应旋转
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * 播放地址等选项就绪后调用：把选项交给播放器，并接上全屏按钮
     */
    public void initVideoBuilderMode() {
        // With the flag on, orientation follows the sensor; with it off, the requested orientation
        // is left unchanged.
        if (getDetailOrientationRotateAuto()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // getGSYVideoPlayer is called twice here, so subclasses must return the same player
        // instance each time, or the listener and the options land on different players.
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> clickForFullScreen());
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }
}
