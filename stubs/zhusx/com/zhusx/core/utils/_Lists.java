/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.utils;

import com.zhusx.core.interfaces.IFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public class _Lists {
    private _Lists() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The items for which filter.isFilter is true, in order (an empty list for null). */
    public static <T> List<T> filter(List<T> list, IFilter<T> filter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (filter.isFilter(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
