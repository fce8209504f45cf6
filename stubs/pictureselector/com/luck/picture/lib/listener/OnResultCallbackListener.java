/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib.listener;

import java.util.List;

/** Receives the picked media, or a cancel when nothing was picked. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
