// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePusher. There is no camera, encoder or licence key here:
// the preview shows nothing and startPusher refuses with -5, the SDK's answer when the licence check fails.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int ERR_LICENSE = -5;

    public TXLivePusher(Context context) {
    }

    // No stream is ever sent, so neither the settings nor the listener have anything to act on.
    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        return ERR_LICENSE;
    }

    public void stopPusher() {
    }
}
