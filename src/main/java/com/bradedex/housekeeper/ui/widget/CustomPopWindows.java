/*
 * The app's centred pop-up window (the report screen's call-phone choice): the library's
 * CustomPopWindows under the name the app imports.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Activity;

public class CustomPopWindows extends www.jinke.com.library.widget.CustomPopWindows {
    public CustomPopWindows(Activity activity) {
        super(activity);
    }
}
