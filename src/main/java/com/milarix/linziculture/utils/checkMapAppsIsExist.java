/*
 * Tells whether a package is installed by asking the package manager for its info. A successful
 * lookup means present, and NameNotFoundException means absent.
 */
package com.milarix.linziculture.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断地图应用是否安装
 */
public class checkMapAppsIsExist {

    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
