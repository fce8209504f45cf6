/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Array helpers. */
public class _Arrays {
    private _Arrays() {
    }

    /** A new, changeable list of the items. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }
}
