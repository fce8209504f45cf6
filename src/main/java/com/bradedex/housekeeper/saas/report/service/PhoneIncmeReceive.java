/*
 * Handles one specific broadcast action, ignores any intent with a non-empty tag extra, and keeps
 * the phoneNumber extra in a field.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PhoneIncmeReceive extends BroadcastReceiver {
    private String phoneNumber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before any action or extra is read.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The constant is on the left, so a null action simply fails the match instead of
        // throwing.
        if ("com.wangxiaobao.call.shared".equals(action)) {
            String tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {// 带 tag 的广播不处理
                return;
            }
            intent.getStringExtra("telAction");
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
    }
}
