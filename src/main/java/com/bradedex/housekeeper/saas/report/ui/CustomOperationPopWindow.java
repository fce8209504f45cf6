/*
 * A PopupWindow subclass that adds no members, so it behaves exactly as its parent.
 */
package com.bradedex.housekeeper.saas.report.ui;

import android.widget.PopupWindow;

public class CustomOperationPopWindow extends PopupWindow {
}
