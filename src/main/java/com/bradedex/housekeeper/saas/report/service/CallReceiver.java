/*
 * Receives broadcasts that carry call state in the telAction and phoneNumber extras, and relays
 * both values to a single registered OnCallStatusListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 电话监听
 */
public class CallReceiver extends BroadcastReceiver {

   private OnCallStatusListener onCallStatusListener;
   public void setOnCallStatusListener(OnCallStatusListener onCallStatusListener){
       this.onCallStatusListener=onCallStatusListener;
   }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("telAction");
       String number= intent.getStringExtra("phoneNumber");
        String tag = intent.getStringExtra("tag");
        // Any broadcast with a non-empty tag extra is ignored, so only untagged ones reach the
        // listener.
        if (!TextUtils.isEmpty(tag)) {
            return;
        }
        // With no listener registered, the extras are read and then dropped.
        if (onCallStatusListener!=null){
            onCallStatusListener.onCallStatus(action,number);
        }
    }

    public interface OnCallStatusListener{
        void onCallStatus(String action, String number);
    }
}
