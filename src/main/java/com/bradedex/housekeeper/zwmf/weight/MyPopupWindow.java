/*
 * The filter and sort pop-up of the equipment-operations lists: a PopupWindow of the given size
 * that, dropped below an anchor, fills the height left under it.
 */
package com.bradedex.housekeeper.zwmf.weight;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(int width, int height) {
        super(width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        int below = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
        if (below > 0) {
            setHeight(below);
        }
        super.showAsDropDown(anchor);
    }
}
