/*
 * Persists the offline task cache as one string in a SharedPreferences file. The file name joins a
 * fixed prefix, the current user id and the user's left org id, so each user and org pair keeps
 * separate data.
 */
package com.bradedex.housekeeper.pzxj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.housekeeper.applicaption.MyApplication;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ColumnValue {
    private  SharedPreferences sp;
    private  SharedPreferences.Editor editor;
    public ColumnValue( Context context) {
        // The file name is fixed at construction, so an instance keeps reading the old user's file
        // after the user changes.
        sp = context.getSharedPreferences("dagaunjiapz" + MyApplication.getUserId_2() + CommonlyUtils.getUserInfo(context).getLeftOrgId(), Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    /**
     * 离线缓存任务
     */
    public String getOffline(){
        // Returns an empty string when nothing has been cached yet.
        return sp.getString("offline","");
    }
    public void setOffline(String  offlineList){
        editor.putString("offline", offlineList);
        // commit() writes to disk synchronously and blocks the caller until the write finishes.
        editor.commit();
    }


}
