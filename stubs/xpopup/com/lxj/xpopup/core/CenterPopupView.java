/* Stand-in for XPopup (com.lxj.xpopup): a small working replacement written from the project's calls. */
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
