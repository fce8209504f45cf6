/*
 * Shows short toast messages through one shared Toast, so a new message replaces the text of the
 * one on screen instead of stacking another toast.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类
 *
 */
public class ToastUtil {

    /**
     * Created from the first non-null context passed in and reused for every later message.
     */
    private static Toast toast;

    //最后弹框的内容
    private static String lastContent = "";


    public static void toast(Context context, String content) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }


        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
        //每次都重置
        lastContent = "";
    }

    /**
     * 取消toast显示
     */
    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
        lastContent = "";
    }

    /**
     * 不重复的toast弹窗
     * @param context
     * @param content
     */
    public static void singleToast(Context context, String content){
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A message is skipped only when it equals lastContent at the time of the call.
        if (lastContent.equals(content)) {
            return;
        }
        lastContent = content;
        //调用弹框的方法
        toast(context, content);


    }


}
