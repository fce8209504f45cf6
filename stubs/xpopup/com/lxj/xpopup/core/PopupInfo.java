/* Stand-in for XPopup (com.lxj.xpopup): a small working replacement written from the project's calls. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** The Builder's settings for one popup. */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public PopupAnimation popupAnimation;
}
