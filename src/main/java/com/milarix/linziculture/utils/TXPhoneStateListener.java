/*
 * Pauses a live player while the phone is ringing or off-hook and resumes it once the call state
 * returns to idle.
 */
package com.milarix.linziculture.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXLivePlayer;

import java.lang.ref.WeakReference;

/**
 * 来电时暂停播放，挂断后恢复
 */
public class TXPhoneStateListener extends PhoneStateListener {
    /**
     * The player is held weakly so this listener does not keep it alive; once the player is
     * collected, call changes are ignored.
     */
    private WeakReference<TXLivePlayer> mPlayer;

    public TXPhoneStateListener(TXLivePlayer player) {
        mPlayer = new WeakReference<>(player);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TXLivePlayer player = mPlayer.get();
        if (player == null) {
            return;
        }
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            player.resume();
        } else {
            player.pause();
        }
    }
}
