/*
 * SharedPreferencesUtils of the www.bradedex library: the same "shared_data" preferences as
 * www.jinke.com.library.utils.SharedPreferencesUtils.
 */
package www.bradedex.com.library.utils;

import android.content.Context;

public class SharedPreferencesUtils extends www.jinke.com.library.utils.SharedPreferencesUtils {

    protected SharedPreferencesUtils(Context context) {
        super(context);
    }

    public static SharedPreferencesUtils init(Context context) {
        return new SharedPreferencesUtils(context);
    }
}
