/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws the two lines around a PickerView's centre row, with the global defaults below. */
public class DefaultCenterDecoration {
    public static float sDefaultLineWidth = 1f;
    public static int sDefaultLineColor = 0xFFE5E5E5;
    public static Rect sDefaultMarginRect;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void drawDecoration(Canvas canvas, int left, int top, int right, int bottom) {
        if (sDefaultLineWidth <= 0) {
            return;
        }
        Rect m = sDefaultMarginRect;
        int ml = m == null ? 0 : m.left;
        int mt = m == null ? 0 : m.top;
        int mr = m == null ? 0 : m.right;
        int mb = m == null ? 0 : m.bottom;
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(sDefaultLineWidth);
        canvas.drawLine(left + ml, top + mt, right - mr, top + mt, paint);
        canvas.drawLine(left + ml, bottom - mb, right - mr, bottom - mb, paint);
    }
}
