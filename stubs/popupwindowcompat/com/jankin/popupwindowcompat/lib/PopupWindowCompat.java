/* Stand-in for PopupWindowCompat (com.jankin.popupwindowcompat): a small working replacement written from the project's calls. */
package com.jankin.popupwindowcompat.lib;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose full-height drop-down stays below its anchor: with height MATCH_PARENT,
 * showAsDropDown sizes the popup to the room left between the anchor and the bottom of the window.
 */
public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT && anchor != null) {
            Rect visible = new Rect();
            anchor.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int height = visible.bottom - (location[1] + anchor.getHeight()) - yoff;
            if (height > 0) {
                setHeight(height);
            }
            super.showAsDropDown(anchor, xoff, yoff);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
