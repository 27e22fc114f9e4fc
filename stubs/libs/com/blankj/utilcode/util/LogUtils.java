// Stand-in for AndroidUtilCode's LogUtils (com.blankj.utilcode.util): writes its arguments to android.util.Log.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object... contents) {
        Log.e(TAG, TextUtils.join(" ", Arrays.asList(contents)));
    }
}
