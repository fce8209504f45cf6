/*
 * The SaaS screens' photo grid (add, delete, enlarge): the house manager's PictureGridAdapter,
 * with its PicDeleteListener, under the name and type parameter these screens use.
 */
package com.bradedex.housekeeper.saas.report.ui.adapter;

import android.content.Context;

import java.util.List;

public class PictureGridAdapter<T> extends com.bradedex.housekeeper.housemanger.adapter.PictureGridAdapter {
    public PictureGridAdapter(Context context, List<String> data, PicDeleteListener listener) {
        super(context, data, listener);
    }
}
