// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer. Nothing is decoded or drawn: startPlay reports, on the
// main thread, the events of a play that started (stream begin, first I-frame, play begin); stopPlay withdraws any
// not yet reported.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private static final int[] START_EVENTS = {TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN,
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, TXLiveConstants.PLAY_EVT_PLAY_BEGIN};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    // No renderer: the view and its fill mode are not drawn into.
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public int startPlay(String url, int type) {
        for (final int event : START_EVENTS) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Read when reported, so a listener cleared before stopping hears nothing.
                    if (listener != null) {
                        listener.onPlayEvent(event, null);
                    }
                }
            });
        }
        return 0;
    }

    // A call pauses and resumes the stream; with nothing decoded there is nothing to hold back.
    public void pause() {
    }

    public void resume() {
    }

    public int stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }
}
