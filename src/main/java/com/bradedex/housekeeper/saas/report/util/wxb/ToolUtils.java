/*
 * Static helpers that send call-related broadcasts, covering recording file names, the phone bar,
 * screen closing, hang-up and hands-free. They also read line and call status from system
 * properties through TFSystemproperties. Two of the senders first write the matching Commons
 * static field, so those fields show the last requested state, not a confirmed one.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public class ToolUtils {

    //记录录音文件的文件名
    public static String recordCallFile(Context context, String phoneNumber, String RecorderStatus) {
        //拨出和接入状态的录音，录音时长的描述，号码，都得自己拼接
        String fileName = Build.SERIAL + "_daguanjia_" + phoneNumber + "_" + RecorderStatus + ".3gpp";
        //通过广播添加文件
        Intent intent = new Intent("android.wcb.recorder.service");
        // Receivers read the command number and file name from these extras.
        intent.putExtra("command", 5);
        intent.putExtra("callname", fileName);
        context.sendBroadcast(intent);
        return fileName;
    }

    /********************************************
     * 通话状态业务功能
     ************************************************/

    //显示电话条
    public static void showPhoneBar(Context context, String phone,
                                    String phoneMsg) {
        Intent intent = new Intent(Commons.ACTION_SHOW_PHONE_BAR);
        intent.putExtra("cmd", 2);
        intent.putExtra("phone", phone);
        // For a null or empty phoneMsg the extra is left out, so receivers see it as absent rather
        // than empty.
        if (!TextUtils.isEmpty(phoneMsg)) {
            intent.putExtra("phoneMsg", phoneMsg);
        }
        context.sendBroadcast(intent);
    }

    //隐藏电话条
    public static void hidePhoneBar(Context context) {
        context.sendBroadcast(new Intent(Commons.ACTION_HIDE_PHONE_BAR));
    }

    //关闭屏幕
    public static void closeScreen(Context context) {
        context.sendBroadcast(new Intent(Commons.ACTION_CLOSE_SCREEN));
    }

    //发送挂断电话的广播
    public static void sendHangUpBroad(Context context) {
        context.sendBroadcast(new Intent(Commons.ACTION_HANG_UP));
    }

    //打开免提按钮
    public static void sendHandFreeOnBroad(Context context) {
        // Set before sending, whether or not any receiver acts on the broadcast.
        Commons.mIntHandFreeStatus = 1;
        Intent intent = new Intent();
        intent.setAction(Commons.ACTION_HAND_FREE_ON);
        context.sendBroadcast(intent);
    }

    //切换免提状态
    public static void sendSpeakerStatusBroad(Context context, int value) {
        Commons.mIntSpeakerStatus = value;
        Intent intent = new Intent();
        intent.setAction(Commons.ACTION_HANDS_FREE);
        intent.putExtra("control", value);
        context.sendBroadcast(intent);
    }

    /**获取线路状态，是否可拨打*/
    public static boolean getLineStatus() {
        // Both a missing property and a failed reflective call leave the result true.
        boolean status = true;
        // IllegalArgumentException and SecurityException must be caught before Exception, their
        // supertype, for this to compile; all three branches only print the stack trace.
        try {
            status = TFSystemproperties.getBoolean("LineStatus", true);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return status;
    }

    //线路状态广播事件
    public static void lineOffBroadCast(Context context) {
        context.sendBroadcast(new Intent(Commons.ACTION_LINE_OFF));
    }

    /**判断电话是否正在通话，即通话状态*/
    public static boolean getCallStatus() {
        // An unset property yields false through the getBoolean default, but a reflection failure
        // leaves the initial true.
        boolean status = true;
        try {
            status = TFSystemproperties.getBoolean("tfpersist.sys.calling.status", false);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return status;
    }

}
