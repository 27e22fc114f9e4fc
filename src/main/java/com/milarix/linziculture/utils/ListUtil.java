/*
 * Treats a null list the same as an empty one.
 */
package com.milarix.linziculture.utils;

import java.util.List;

public class ListUtil {

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }
}
