// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.component.AudioPlayer, the voice-message player. The
// chat stand-in has no voice messages, so nothing is ever playing.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
    }
}
