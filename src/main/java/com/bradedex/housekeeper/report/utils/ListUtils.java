/*
 * A null-safe emptiness check for lists: both a null list and a zero-size list count as empty.
 */
package com.bradedex.housekeeper.report.utils;

import java.util.List;

public class ListUtils {
    /**
     *  判断集合是否为空
     */
    public static boolean isEmpty(List list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }
}
