/* Stand-in for CJT's camera library (com.cjt2325.cameralibrary): callback of the view's left/right buttons. */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
