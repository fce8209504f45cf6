/*
 * Stand-in for the JPush SDK (cn.jpush.android): a small working replacement written from the project's
 * calls. There is no push service here; the alias a caller sets is kept (in memory and in the app's
 * "jpush_standin" preferences, so it survives a restart) and can be read back with getAlias, and the
 * callback is told 0 (success) on the main thread, or 6003 for an alias that is not valid.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

public class JPushInterface {
    /** Result code of a successful call. */
    public static final int SUCCESS = 0;
    /** Result code of an alias that is not valid (bad characters or longer than 40 bytes). */
    public static final int ERROR_INVALID_ALIAS = 6003;

    private static final String PREFS = "jpush_standin";
    private static final Pattern VALID = Pattern.compile("^[\\p{L}\\p{N}_!@#$&*+=.|]*$");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String alias;
    private static boolean loaded;

    /** Starts the push service: there is none to reach here, so nothing is started. */
    public static void init(Context context) {
    }

    /** Sets the alias this device is pushed to; an empty alias clears it. */
    public static void setAlias(Context context, String newAlias, final TagAliasCallback callback) {
        final int code;
        if (newAlias != null && (newAlias.getBytes().length > 40 || !VALID.matcher(newAlias).matches())) {
            code = ERROR_INVALID_ALIAS;
        } else {
            code = SUCCESS;
            synchronized (JPushInterface.class) {
                alias = newAlias == null || newAlias.length() == 0 ? null : newAlias;
                loaded = true;
                SharedPreferences prefs = prefs(context);
                if (prefs != null) {
                    prefs.edit().putString("alias", alias).apply();
                }
            }
        }
        final String reported = code == SUCCESS ? alias : newAlias;
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, reported, null);
                }
            });
        }
    }

    /** The alias last set (null when none). */
    public static synchronized String getAlias(Context context) {
        if (!loaded) {
            SharedPreferences prefs = prefs(context);
            if (prefs != null) {
                alias = prefs.getString("alias", null);
                loaded = true;
            }
        }
        return alias;
    }

    private static SharedPreferences prefs(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
