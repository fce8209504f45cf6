/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import java.util.Collection;

/** Collection checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
