/*
 * OkGo string callback that shows a progress dialog with a notice while the request runs (the
 * library's www.jinke StringDialogCallback, under the app's package).
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;

public abstract class StringDialogCallback extends www.jinke.com.library.widget.StringDialogCallback {

    public StringDialogCallback(Context context, String notice) {
        super(context, notice);
    }
}
