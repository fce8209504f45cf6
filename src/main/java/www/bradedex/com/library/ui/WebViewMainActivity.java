/*
 * The www.bradedex library's web page screen: the same as www.jinke.com.library.ui.WebViewMainActivity.
 */
package www.bradedex.com.library.ui;

import android.app.Activity;
import android.content.Intent;

public class WebViewMainActivity extends www.jinke.com.library.ui.WebViewMainActivity {

    public static void go(Activity activity, String baseUrl) {
        Intent intent = new Intent(activity, WebViewMainActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        activity.startActivity(intent);
    }
}
