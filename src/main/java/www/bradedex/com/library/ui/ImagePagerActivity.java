/*
 * The www.bradedex library's picture viewer: the same screen as www.jinke.com.library.ui.ImagePagerActivity.
 */
package www.bradedex.com.library.ui;

import android.content.Context;

import java.util.List;

public class ImagePagerActivity extends www.jinke.com.library.ui.ImagePagerActivity {

    public static void startActivity(Context context, List<String> urls, int position) {
        start(context, ImagePagerActivity.class, urls, position);
    }
}
