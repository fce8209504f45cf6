/*
 * Waits for a content change and, on the first change it handles, reads the SMS outbox. It then
 * tells a Handler whether the last outbox row read matches a keyword and, when set, a target
 * number. The same Handler delivers the ContentObserver callbacks and receives the result: what 1
 * with the address in obj for a match, what 0 otherwise. isGoing is set before the query and never
 * cleared, so each instance reacts only once.
 */
package com.bradedex.housekeeper.manager.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class SMSContentObserver extends ContentObserver {
    private Context mContext;
    private Handler mHandler;//watcher handler.
    private boolean isGoing = false;
    private String targetAddress = null;//目标号码
    private String observerContent = null;//监控短信内容，是否含有某个关键字

    Object obj = new Object();

    public SMSContentObserver(Context ct, Handler handler, String address, String observerContent) {
        super(handler);
        this.mContext = ct;
        this.mHandler = handler;
        if (address != null) {
            // Spaces are stripped, so a target given in digit groups is matched as one continuous
            // substring.
            this.targetAddress = address.replaceAll(" ", "");
        }
        this.observerContent = observerContent;
    }


    @Override
    public void onChange(boolean selfChange) {
        // Serialises concurrent onChange calls so that only one of them can claim the single run
        // guarded by isGoing.
        synchronized (obj) {
            // isGoing stays true even when the method returns early on an empty outbox, so that
            // run still uses up the instance's one reaction.
            if (!isGoing) {
                isGoing = true;
                final Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://sms/outbox"), null, null, null, null);
                String address = null;
                String body = null;
                // Loops to the end, so address and body hold the last row in the cursor's order.
                while (cursor.moveToNext()) {
                    StringBuffer sb = new StringBuffer();
                    address = cursor.getString(cursor.getColumnIndex("address"));
                    body = cursor.getString(cursor.getColumnIndex("body"));

                }
                cursor.close();
                // No rows, or a last row with a null address or body, sends nothing to the
                // Handler.
                if (address == null || body == null) {
                    return;
                }
                Log.e("===", "找到一个正在发送的短信");
                //如果设定是只针对某个号码进行监控
                if (targetAddress != null) {
                    // Both checks are substring tests; observerContent must be non-null here or
                    // contains throws.
                    if (address.contains(targetAddress) && body.contains(observerContent)) {
                        Log.e("===", "信息内容含有某种关键字");
                        Message msg = mHandler.obtainMessage();
                        msg.obj = address;
                        msg.what = 1;
                        msg.sendToTarget();//通知主线程去更新UI操作
                    } else {//如果address或内容不符合
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;//通知主线程去更新UI操作
                        msg.sendToTarget();
                    }
                } else {//地址没有用设置

                    if (body.contains(observerContent)) {//符合关键字
                        Log.e("===", "信息内容含有某种关键字");
                        Message msg = mHandler.obtainMessage();
                        msg.obj = address;
                        msg.what = 1;
                        msg.sendToTarget();//通知主线程去更新UI操作
                    } else {//如果内容不含关键字
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;//通知主线程去更新UI操作
                        msg.sendToTarget();
                    }
                }

            }
        }
    }
}
