/*
 * Reads the images a picker screen returned: the list in the result extra
 * EXTRA_RESULT_ITEMS, or a single picked uri/path; null when nothing was picked.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    @SuppressWarnings("unchecked")
    public static ArrayList<ImageItem> onActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Serializable items = data.getSerializableExtra(EXTRA_RESULT_ITEMS);
        if (items instanceof ArrayList && (((ArrayList<?>) items).isEmpty() || ((ArrayList<?>) items).get(0) instanceof ImageItem)) {
            return (ArrayList<ImageItem>) items;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_ITEMS);
        ArrayList<ImageItem> list = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                ImageItem item = new ImageItem();
                item.path = path;
                list.add(item);
            }
            return list;
        }
        if (data.getData() != null) {
            ImageItem item = new ImageItem();
            item.path = "file".equals(data.getData().getScheme()) ? data.getData().getPath() : data.getData().toString();
            list.add(item);
            return list;
        }
        return null;
    }
}
