/*
 * Full-screen swipeable viewer for a list of pictures (paths or URLs), opened at a position.
 * A tap on a picture closes it.
 */
package www.jinke.com.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.widgetlzy.lzy.imagepicker.ui.ImageDisplayActivity;

public class ImagePagerActivity extends ImageDisplayActivity {

    public static final String EXTRA_POSITION = "extra_display_position";
    public static final String EXTRA_ITEMS = "extra_display_items";
    public static final String EXTRA_TITLES = "extra_display_titles";

    public static void startActivity(Context context, List<String> urls, int position) {
        start(context, ImagePagerActivity.class, urls, position);
    }

    /** Opens the viewer screen cls (this class or a subclass) on the given pictures. */
    protected static void start(Context context, Class<? extends ImagePagerActivity> cls, List<String> urls, int position) {
        if (context == null || urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_ITEMS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, Math.max(0, Math.min(position, urls.size() - 1)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
