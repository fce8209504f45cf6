/*
 * Builds a provider authority string by appending ".provider" to the app's package name.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    //返回Provider相关联的Authorities
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
