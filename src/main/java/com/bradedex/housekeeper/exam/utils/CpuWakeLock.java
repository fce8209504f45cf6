/*
 * Keeps the CPU awake while an exam runs (lock for at most the given milliseconds, unlock when
 * the exam screen closes).
 */
package com.bradedex.housekeeper.exam.utils;

import android.content.Context;
import android.os.PowerManager;

public class CpuWakeLock {
    private PowerManager.WakeLock wakeLock;

    public void lock(Context context, long timeout) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                return;
            }
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "housekeeper:exam");
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire(timeout);
        }
    }

    public void unlock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
