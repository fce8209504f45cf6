/* Stand-in for LitePal 1.x (org.litepal): a small working replacement written from the project's calls. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's model database ("litepal.db"). initialize(Context) names the app; without it
 * the running application is looked up on first use. Tables are made by DataSupport as models
 * are stored.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The database, opened for writing. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                try {
                    Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                    context = (Context) app;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("LitePal.initialize(Context) was not called", e);
                }
                if (context == null) {
                    throw new IllegalStateException("LitePal.initialize(Context) was not called");
                }
            }
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
