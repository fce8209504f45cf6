/*
 * Contract for drawing an image path into an ImageView at a requested size and for clearing the
 * loader's memory cache.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity,
                      String path,
                      ImageView imageView,
                      int width,
                      int height);

    //清除内存缓存
    void clearMemoryCache(Activity activity);
}
