// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.TUIKit: the chat UI's entry point, over the in-process
// message service of the IM stand-in (com.tencent.imsdk.TIMManager), which needs no set-up.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMManager;

public class TUIKit {
    /** Logs the current user out of the message service. */
    public static void unInit() {
        TIMManager.getInstance().logout();
    }
}
