/*
 * The work-order screens' picture viewer: full-screen swipeable pictures opened at a position,
 * the same viewer as the library's www.jinke.com.library.ui.ImagePagerActivity.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Context;

import java.util.List;

public class ImagePagerActivity extends www.jinke.com.library.ui.ImagePagerActivity {

    public static void startActivity(Context context, List<String> urls, int position) {
        start(context, ImagePagerActivity.class, urls, position);
    }
}
