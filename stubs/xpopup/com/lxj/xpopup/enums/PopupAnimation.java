/* Stand-in for XPopup (com.lxj.xpopup): a small working replacement written from the project's calls. */
package com.lxj.xpopup.enums;

/** How a popup comes in; the stand-in slides from the named side. */
public enum PopupAnimation {
    TranslateFromLeft
}
