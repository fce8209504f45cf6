/*
 * Keeps the reports saved offline as one JSON string in a SharedPreferences file of the current
 * user and org, so each user and org has its own offline list.
 */
package com.bradedex.housekeeper.report.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.housekeeper.applicaption.MyApplication;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ColumnValue {
    private final SharedPreferences sp;

    public ColumnValue(Context context) {
        sp = context.getSharedPreferences("report_offline" + MyApplication.getUserId_2()
                + CommonlyUtils.getUserInfo(context).getLeftOrgId(), Context.MODE_PRIVATE);
    }

    /**
     * The offline reports as JSON, or "" when none are kept.
     */
    public String getOffline() {
        return sp.getString("offline", "");
    }

    public void setOffline(String offlineList) {
        sp.edit().putString("offline", offlineList).commit();
    }
}
