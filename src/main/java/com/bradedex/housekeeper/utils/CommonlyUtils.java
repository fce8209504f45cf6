/*
 * The app's access to the signed-in user's stored data (UserInfo and SessionInfo, kept by
 * www.jinke.com.library.utils.CommonlyUtils, one storage for the whole app) and small helpers
 * built on it: the current project's id and name, the JSON paging argument, the shared handling of
 * server error codes, the loading state of a list screen. It also carries the picks that report
 * screens hand to each other (the chosen project, room type, point ...).
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class CommonlyUtils {

    /**
     * Server code for "session unknown or expired": the user must sign in again.
     */
    public static final String SESSION_INVALID = "2";

    /**
     * The project picked from a report or detail screen (id, name, type), used instead of the
     * user's own project while set.
     */
    public static RegisterProjectBean.ListObjBean bean;
    public static RegisterProjectBean.ListObjBean beanHome;
    public static RegisterProjectBean.ListObjBean inspectionStatisticsByMonth;
    public static RegisterProjectBean.ListObjBean inspectProblemByMonth;
    public static RegisterProjectBean.ListObjBean inspectProblemByPoint;

    /**
     * The project picked in ProjectSortActivity for a virtual report.
     */
    public static AllOrgBean.ListObjBean projectBean;
    /**
     * The report type and the point picked for a paid return visit.
     */
    public static AllOrgBean.ListObjBean listObjBean;
    public static AllOrgBean.ListObjBean pointsBean;

    public static UserInfo getUserInfo(Context context) {
        return www.jinke.com.library.utils.CommonlyUtils.getUserInfo(context);
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        www.jinke.com.library.utils.CommonlyUtils.saveUserInfo(context, userInfo);
    }

    public static SessionInfo getSessionInfo(Context context) {
        return www.jinke.com.library.utils.CommonlyUtils.getSessionInfo(context);
    }

    public static void saveSession(Context context, SessionInfo sessionInfo) {
        www.jinke.com.library.utils.CommonlyUtils.saveSession(context, sessionInfo);
    }

    /**
     * The id of the project the user works in now ("" when nobody is signed in).
     */
    public static String getProjectIds(Context context) {
        String id = getUserInfo(context).getLeftOrgId();
        return id == null ? "" : id;
    }

    /**
     * The name of the project the user works in now.
     */
    public static String getProjectName(Context context) {
        String name = getUserInfo(context).getLeftOrgName();
        return name == null ? "" : name;
    }

    /**
     * Paging JSON: the page (1-based), 20 rows, ascending.
     */
    public static String pageInfo(int page) {
        return www.jinke.com.library.utils.CommonlyUtils.pageInfo(page);
    }

    public static String pageInfo(int page, int pageSize) {
        return www.jinke.com.library.utils.CommonlyUtils.pageInfo(page, pageSize);
    }

    /**
     * Shared handling of a server error code: an expired session forgets the stored session and
     * opens the login screen; other codes are left to the caller (which has shown the message).
     */
    public static void errorState(Context context, String code) {
        if (context == null || TextUtils.isEmpty(code)) {
            return;
        }
        if (SESSION_INVALID.equals(code.trim())) {
            Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            SessionInfo sessionInfo = getSessionInfo(context);
            sessionInfo.setPassword("");
            saveSession(context, sessionInfo);
            Intent intent = new Intent();
            intent.setClassName(context, "com.bradedex.housekeeper.ui.activity.LoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before a reload: the loading state when the device is online, the no-network state (3)
     * otherwise.
     */
    public static void setLoadConnected(LoadingLayout loadLayout, Context context) {
        if (loadLayout == null) {
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(context) ? 4 : 3);
    }
}
