// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView: the (empty) surface a preview or play draws into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Nothing is rendered into the view, so there is no renderer to release.
    public void onDestroy() {
    }
}
