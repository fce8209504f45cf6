/*
 * Receives the pictures that ImageSelectUtils.dealStartActivityResult gets back: one new photo
 * (camera or album), or the whole list again after the user removed some in the preview.
 */
package www.jinke.com.library.iview;

import java.util.ArrayList;

public interface ImageSelectListener {

    /** The file path of a new photo. */
    void setPhotoData(String path);

    /** The list of paths as it is now. */
    void setPicRefurbishData(ArrayList<String> list);
}
