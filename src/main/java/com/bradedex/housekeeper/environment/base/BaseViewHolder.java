/*
 * Caches child views of a list row in a SparseArray stored as the row's tag, so repeated lookups
 * by id skip findViewById.
 */
package com.bradedex.housekeeper.environment.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 将控件加入缓存中,提高ListView的效率
 */
public class BaseViewHolder {

    public static <T extends View> T get (View view, int id)
    {
        // The cast assumes the row's tag is either unset or this cache.
        SparseArray<View> sparseArray = (SparseArray<View>) view.getTag();
        if (sparseArray == null)
        {
            sparseArray = new SparseArray<>();
            view.setTag(sparseArray);
        }
        View childView = sparseArray.get(id);
        if(childView == null)
        {
            childView = view.findViewById(id);
            sparseArray.put(id, childView);
        }

        return (T)childView;
    }
}
