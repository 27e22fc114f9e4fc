// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePushConfig: the app pushes with the default settings.
package com.tencent.rtmp;

public class TXLivePushConfig {
}
