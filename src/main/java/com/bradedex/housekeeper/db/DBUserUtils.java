/*
 * Keeps the users who signed in on this device in a small local database (housekeeper_user.db,
 * table login_user): one row per user name with the user id, name, session id, the password of
 * the automatic login and the whole login answer as JSON, so the last login of a user can be read
 * back (e.g. to show who used the device) without the server.
 */
package com.bradedex.housekeeper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import www.jinke.com.library.db.LoginInfo;

public class DBUserUtils {
    private static final String DB_NAME = "housekeeper_user.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "login_user";

    private static DBHelper helper;

    private static class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "user_name TEXT PRIMARY KEY, "
                    + "user_id TEXT, "
                    + "name TEXT, "
                    + "session_id TEXT, "
                    + "password TEXT, "
                    + "login_json TEXT, "
                    + "login_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    private static synchronized SQLiteDatabase database(Context context) {
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    /**
     * Inserts or replaces the row of this user name with the given login answer.
     */
    public static void saveLoginInfo(Context context, LoginInfo info, String password, String userName) {
        if (context == null || info == null || userName == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("user_name", userName);
            values.put("user_id", String.valueOf(info.getUserId()));
            values.put("name", info.getName());
            values.put("session_id", info.getSessionId());
            values.put("password", password);
            values.put("login_json", new Gson().toJson(info));
            values.put("login_time", System.currentTimeMillis());
            database(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last login answer stored for this user name, or null.
     */
    public static LoginInfo getLoginInfo(Context context, String userName) {
        if (context == null || userName == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = database(context).query(TABLE, new String[]{"login_json"}, "user_name = ?",
                    new String[]{userName}, null, null, null);
            if (cursor.moveToFirst()) {
                return new Gson().fromJson(cursor.getString(0), LoginInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
