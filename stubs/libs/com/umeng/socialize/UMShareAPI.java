// Stand-in for Umeng's com.umeng.socialize.UMShareAPI. The app shares through the platform's share sheet
// (utils.ShareUtil), so no Umeng platform screen is ever opened and no result comes back to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
