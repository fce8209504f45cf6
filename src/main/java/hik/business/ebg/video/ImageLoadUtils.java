/*
 * Loads an image from a URL into an ImageView with Glide, shows a given error drawable on failure,
 * and picks the scale type from the result.
 */
package hik.business.ebg.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载util
 */
public class ImageLoadUtils {

  /**
   * On failure the error drawable is centered without enlargement, and on success the image is
   * stretched to fill the view. Both callbacks return false, so Glide still sets the image or the
   * error drawable on the view itself.
   */
  public static void load(Context context, String url, int err, final ImageView targetView) {
    Glide.with(context).load(url).error(err).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        targetView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                     boolean isFirstResource) {
        targetView.setScaleType(ImageView.ScaleType.FIT_XY);
        return false;
      }
    }).into((ImageView) targetView);
  }
}
