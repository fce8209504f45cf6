/* Stand-in for XPopup (com.lxj.xpopup): a small working replacement written from the project's calls. */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads the image viewer's pictures: uri is one item of the list given to asImageViewer. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
