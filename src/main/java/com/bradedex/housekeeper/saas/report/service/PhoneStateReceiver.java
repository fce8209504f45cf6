/*
 * Listens for the shared call-status broadcast and turns its telAction extra into updates of the
 * call state kept in static Commons fields. It opens the incoming or outgoing call screen, and it
 * closes the screen when a call ends. A ringing action has to come first: initOutRinging or
 * initIncomingRinging resets the hands-free counters, marks the line busy and records the call
 * direction in strCallOutOrIn, which later press-back and hands-free events read. Broadcasts with
 * any other action, or with a non-empty tag extra, are ignored.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bradedex.housekeeper.saas.report.ui.activity.PhoneInActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.PhoneOutActivity;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.saas.report.util.wxb.TimeUtils;
import com.bradedex.housekeeper.saas.report.util.wxb.TimerService;
import com.bradedex.housekeeper.saas.report.util.wxb.ToolUtils;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Static, so the direction set by a ringing event is still there when a later broadcast,
     * possibly handled by another receiver instance, asks to reopen the call screen. It stays null
     * until the first ringing event, and until then press-back opens nothing.
     */
    private static String strCallOutOrIn;
    /**
     * For every telAction except the hands-free status, this is set from the current broadcast's
     * phoneNumber extra before the branches below read it. A missing extra makes it null, and the
     * ringing helpers then open no screen.
     */
    private String phoneNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped before getAction, which would otherwise throw.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.wangxiaobao.call.shared".equals(action)) {

            String tag = intent.getStringExtra("tag");

            // Only broadcasts whose tag extra is missing or empty are processed; tagged ones fall
            // through and nothing happens.
            if (TextUtils.isEmpty(tag)) {
                String telAction = intent.getStringExtra("telAction");

                // Hands-free status broadcasts store the status (0 when the extra is absent) and
                // leave phoneNumber and Commons.ACTION_PHONE untouched.
                if ("com.wangxiaobao.action.handfree.status".equals(telAction)) {
                    Commons.mIntHandFreeStatus = intent.getIntExtra("status", 0);
                } else {
                    phoneNumber = intent.getStringExtra("phoneNumber");//拨打或者呼入的电话号码
                    Commons.ACTION_PHONE = phoneNumber;
                    intent.getIntExtra("enum", -1);
                }

                if (Commons.ACTION_PRESS_BACK.equals(telAction)) {//按返回键时重新打开通话页面

                    if ("callIncoming".equals(strCallOutOrIn)) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an
                        // Activity. The extras match those the ringing helpers send, so the screen
                        // reopens in the same state.
                        Intent receiver = new Intent(context, PhoneInActivity.class);
                        receiver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.putExtra("phoneNumber", phoneNumber);
                        receiver.putExtra("callStatus", strCallOutOrIn);
                        receiver.putExtra("whereStatus", 1);
                        context.startActivity(receiver);

                    } else if ("callOutgoing".equals(strCallOutOrIn)) {
                        Intent receiver = new Intent(context, PhoneOutActivity.class);
                        receiver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receiver.putExtra("phoneNumber", phoneNumber);
                        receiver.putExtra("callStatus", strCallOutOrIn);
                        receiver.putExtra("whereStatus", 1);
                        context.startActivity(receiver);
                    }

                } else if (Commons.ACTION_OUTGOING_RINGING.equals(telAction)) {//响应拨号动作

                    initOutRinging(context);

                } else if (Commons.ACTION_OUTGOING_IDLE.equals(telAction)) {//结束通话

                    // The end of an outgoing call clears both the busy and the connected flags
                    // before ToolUtils.closeScreen runs.
                    Commons.TELISBUSY = false;
                    Commons.mIsConnected = false;//end

                    ToolUtils.closeScreen(context);

                } else if (Commons.ACTION_OUTGOING_MISSED.equals(telAction)) {//挂断电话

                    // Unlike the idle case, a missed outgoing call clears only the busy flag and
                    // leaves mIsConnected as it was.
                    Commons.TELISBUSY = false;

                    ToolUtils.closeScreen(context);

                } else if (Commons.ACTION_INCOMING_RINGING.equals(telAction)) {//来电

                    initIncomingRinging(context);


                } else if (Commons.ACTION_INCOMING_IDLE.equals(telAction)) {//结束通话

                    Commons.TELISBUSY = false;

                    Commons.mIsConnected = false;//end
                    ToolUtils.closeScreen(context);

                } else if (Commons.ACTION_INCOMING_MISSED.equals(telAction)) {//未接来电

                    // A missed incoming call also forces mDuration back to "0".
                    Commons.mIsConnected = false;//end
                    Commons.TELISBUSY = false;
                    Commons.mDuration = "0";

                    ToolUtils.closeScreen(context);

                } else if (Commons.ACTION_INCOMING_OFFHOOK.equals(telAction)) {//接通电话

                    // Only the incoming off-hook action sets mIsConnected to true; no outgoing
                    // branch here does.
                    Commons.mIsConnected = true;//connected

                } else if ("com.wangxiaobao.action.handfree.status".equals(telAction)) {

                    // This branch runs only if telAction matched none of the Commons actions
                    // above, and it stores the same status value that the first if already wrote.
                    Commons.mIntHandFreeStatus = intent.getIntExtra("status", 0);
                    // Toggles are counted only during a busy call with a known direction. The
                    // first event after a ringing reset records InitialStatus, and every event,
                    // that first one included, increments HandFreeCount. Example: after a ring,
                    // statuses 1 then 0 give InitialStatus 1 and HandFreeCount 2; a status of -1
                    // records and counts nothing.
                    if (Commons.TELISBUSY) {
                        if (Commons.mCallStatus == Commons.INT_CALL_OUTGOING || Commons.mCallStatus == Commons.INT_CALL_INCOMING) {
                            //免提操作
                            if (Commons.InitialStatus == -1)
                                Commons.InitialStatus = Commons.mIntHandFreeStatus;

                            if (Commons.InitialStatus != -1)
                                Commons.HandFreeCount++;
                        }
                    }

                    // Every hands-free status broadcast that reaches this branch is sent on as
                    // com.wangxiaobao.receive.status with the same status value, whether or not a
                    // call is busy.
                    Intent callIntent = new Intent("com.wangxiaobao.receive.status");
                    callIntent.putExtra("status", intent.getIntExtra("status", 0));
                    context.sendBroadcast(callIntent);
                }

            }
        }
    }

    /**
     * 拨出时响铃
     */
    private void initOutRinging(Context context) {
        // Resets the per-call counters and flags first, so they are fresh even when the number is
        // empty and no screen opens; mIsConnected is not reset here, unlike in
        // initIncomingRinging.
        Commons.InitialStatus = -1;//免提初始状态，-1表示未记录
        Commons.HandFreeCount = 0;//免提次数
        Commons.SpeakerCount = 0;//扬声器次数

        Commons.mIsSuccess = false;
        Commons.TELISBUSY = true;
        strCallOutOrIn = "callOutgoing";
        Commons.mFileName = "";

        Commons.mCallStatus = Commons.INT_CALL_OUTGOING;//拨出
        Commons.mDuration = "0";

        if (!TextUtils.isEmpty(phoneNumber)) {
            Commons.InitialPhone = phoneNumber;

            // The recording file name is built from the number and today's date string; with an
            // empty number mFileName stays the empty string set above.
            Commons.mFileName = ToolUtils.recordCallFile(context, phoneNumber, TimeUtils.dateToStr(TimeUtils.getTodayDate()));

            Intent receiver = new Intent(context, PhoneOutActivity.class);
            receiver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            receiver.putExtra("phoneNumber", phoneNumber);
            receiver.putExtra("callStatus", strCallOutOrIn);
            receiver.putExtra("whereStatus", 1);
            context.startActivity(receiver);
        }
    }

    /**
     * 来电响铃
     */
    private void initIncomingRinging(Context context) {
        // The same reset as for an outgoing ring, plus mIsConnected, which only the off-hook
        // action sets back to true.
        Commons.InitialStatus = -1;//免提初始状态，-1表示未记录

        Commons.HandFreeCount = 0;//免提次数
        Commons.SpeakerCount = 0;//扬声器次数
        Commons.mIsConnected = false;//是否接通电话，默认没有接通

        Commons.mIsSuccess = false;
        Commons.TELISBUSY = true;
        strCallOutOrIn = "callIncoming";
        Commons.mFileName = "";

        Commons.mCallStatus = Commons.INT_CALL_INCOMING;//来电
        Commons.mDuration = "0";

        // An empty number skips both the timer service and the screen; no recording file name is
        // built for incoming calls, so mFileName stays empty.
        if (!TextUtils.isEmpty(phoneNumber)) {
            Commons.InitialPhone = phoneNumber;
            // counts the talk time from the off-hook on (the incoming screen shows its ticks)
            context.startService(new Intent(context, TimerService.class));

            Intent receiver = new Intent(context, PhoneInActivity.class);
            receiver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            receiver.putExtra("phoneNumber", phoneNumber);
            receiver.putExtra("callStatus", strCallOutOrIn);
            receiver.putExtra("whereStatus", 1);
            context.startActivity(receiver);
        }
    }


}
