/*
 * The signed-in user's stored data: the UserInfo and SessionInfo beans are kept as JSON in the
 * "user_info" preferences (this class owns that storage; the other CommonlyUtils classes of the
 * app read and write through it), plus small helpers built on them (current project id, the
 * ticket sent as "userId" header, the JSON paging argument).
 */
package www.jinke.com.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

import www.jinke.com.library.bean.PageInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;

public class CommonlyUtils {

    public static final String PREFS = "user_info";
    private static final String KEY_USER = "userInfo";
    private static final String KEY_SESSION = "sessionInfo";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the user; a null user removes the stored one. */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            prefs(context).edit().remove(KEY_USER).apply();
        } else {
            prefs(context).edit().putString(KEY_USER, new Gson().toJson(userInfo)).apply();
        }
        // the LitePal copy: one row, the signed-in user
        try {
            DataSupport.deleteAll(UserInfo.class);
            if (userInfo != null) {
                new Gson().fromJson(new Gson().toJson(userInfo), UserInfo.class).save();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The stored user, or an empty UserInfo when nobody has signed in. */
    public static UserInfo getUserInfo(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
                if (userInfo != null) {
                    return userInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new UserInfo();
    }

    /** Stores the session (user name and password of the automatic login); null removes it. */
    public static void saveSession(Context context, SessionInfo sessionInfo) {
        if (sessionInfo == null) {
            prefs(context).edit().remove(KEY_SESSION).apply();
        } else {
            prefs(context).edit().putString(KEY_SESSION, new Gson().toJson(sessionInfo)).apply();
        }
    }

    /** The stored session, or an empty SessionInfo. */
    public static SessionInfo getSessionInfo(Context context) {
        String json = prefs(context).getString(KEY_SESSION, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                SessionInfo sessionInfo = new Gson().fromJson(json, SessionInfo.class);
                if (sessionInfo != null) {
                    return sessionInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new SessionInfo();
    }

    /** Forgets user and session (log out). */
    public static void clear(Context context) {
        saveUserInfo(context, null);
        prefs(context).edit().remove(KEY_SESSION).apply();
    }

    /** The id of the project the user works in now. */
    public static String getProjectId(Context context) {
        String id = getUserInfo(context).getLeftOrgId();
        return id == null ? "" : id;
    }

    /** The ticket that identifies the user to the servers (sent as the "userId" header). */
    public static String getTicket(Context context) {
        String id = getUserInfo(context).getUserId();
        return id == null ? "" : id;
    }

    /** Paging JSON: the page, 20 rows, ascending. */
    public static String pageInfo(int page) {
        return pageInfo(page, 20);
    }

    public static String pageInfo(int page, int pageSize) {
        return pageInfo(page, pageSize, true);
    }

    /** Paging JSON with the given page size, ascending or descending. */
    public static String pageInfo(int page, int pageSize, boolean asc) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setCurrentPage(page);
        pageInfo.setPageSize(pageSize);
        pageInfo.setOrder(asc ? "asc" : "desc");
        return new Gson().toJson(pageInfo);
    }
}
