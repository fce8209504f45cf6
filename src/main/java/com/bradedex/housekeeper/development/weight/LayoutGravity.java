/*
 * Where a popup sits against its anchor view: the bits combine a horizontal and a vertical choice.
 * The development screens use 2 (ALIGN_ABOVE: the popup's top on the anchor's top, left edges
 * aligned).
 */
package com.bradedex.housekeeper.development.weight;

import android.view.View;

public class LayoutGravity {
    public static final int ALIGN_LEFT = 0x1;
    public static final int ALIGN_ABOVE = 0x2;
    public static final int ALIGN_RIGHT = 0x4;
    public static final int ALIGN_BOTTOM = 0x8;
    public static final int TO_LEFT = 0x10;
    public static final int TO_ABOVE = 0x20;
    public static final int TO_RIGHT = 0x40;
    public static final int TO_BOTTOM = 0x80;
    public static final int CENTER_HORI = 0x100;
    public static final int CENTER_VERT = 0x200;

    private int layoutGravity;

    public LayoutGravity(int gravity) {
        layoutGravity = gravity;
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public void setLayoutGravity(int gravity) {
        layoutGravity = gravity;
    }

    /**
     * Offsets of the popup (width, height) from the anchor's top-left corner.
     */
    public int[] getOffset(View anchor, int width, int height) {
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int x = 0;
        int y = 0;
        if ((layoutGravity & ALIGN_RIGHT) != 0) {
            x = anchorWidth - width;
        } else if ((layoutGravity & TO_LEFT) != 0) {
            x = -width;
        } else if ((layoutGravity & TO_RIGHT) != 0) {
            x = anchorWidth;
        } else if ((layoutGravity & CENTER_HORI) != 0) {
            x = (anchorWidth - width) / 2;
        }
        if ((layoutGravity & ALIGN_BOTTOM) != 0) {
            y = anchorHeight - height;
        } else if ((layoutGravity & TO_ABOVE) != 0) {
            y = -height;
        } else if ((layoutGravity & TO_BOTTOM) != 0) {
            y = anchorHeight;
        } else if ((layoutGravity & CENTER_VERT) != 0) {
            y = (anchorHeight - height) / 2;
        }
        return new int[]{x, y};
    }
}
