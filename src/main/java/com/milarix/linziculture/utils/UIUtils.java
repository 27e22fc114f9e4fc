/*
 * Supplies the Context returned by MyApp.getInstance() to code that has no context of its own.
 */
package com.milarix.linziculture.utils;

import android.content.Context;

import com.milarix.linziculture.MyApp;

public class UIUtils {

    public static Context getContext() {
        return MyApp.getInstance();
    }
}
