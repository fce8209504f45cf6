/*
 * Implements ImageLoader with Glide, loading a path into an ImageView and clearing Glide's memory
 * cache.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Scales the image to fit within the view at the given width and height, and caches both
        // the source and the resized result on disk.
        Glide.with(activity)
                .load(path)
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.overrideOf(width,height))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache(Activity activity) {
        Glide.get(activity).clearMemory();  //清理内存缓存  可以在UI主线程中进行
    }
}
