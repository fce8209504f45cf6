/*
 * Stand-in for Tencent MTA analytics (com.tencent.stat): the crash reporter. With the Java crash handler
 * on, an uncaught exception is kept as a "crash" event in StatService (then passed to the handler that was
 * there before); nothing is sent anywhere.
 */
package com.tencent.stat;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class StatCrashReporter {
    private static StatCrashReporter instance;

    private final Context context;
    private boolean enableInstantReporting;
    private boolean javaCrashHandlerStatus;
    private boolean jniNativeCrashStatus;
    private Thread.UncaughtExceptionHandler previous;

    private StatCrashReporter(Context context) {
        this.context = context;
    }

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (instance == null) {
            instance = new StatCrashReporter(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void setEnableInstantReporting(boolean enable) {
        enableInstantReporting = enable;
    }

    public boolean isEnableInstantReporting() {
        return enableInstantReporting;
    }

    public synchronized void setJavaCrashHandlerStatus(boolean on) {
        javaCrashHandlerStatus = on;
        if (on && previous == null) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            final Thread.UncaughtExceptionHandler before = previous;
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    if (javaCrashHandlerStatus) {
                        StringWriter trace = new StringWriter();
                        e.printStackTrace(new PrintWriter(trace));
                        Properties p = new Properties();
                        p.setProperty("thread", t.getName());
                        p.setProperty("stack", trace.toString());
                        StatService.trackCustomKVEvent(context, "crash", p);
                    }
                    if (before != null) {
                        before.uncaughtException(t, e);
                    }
                }
            });
        }
    }

    public boolean getJavaCrashHandlerStatus() {
        return javaCrashHandlerStatus;
    }

    public void setJniNativeCrashStatus(boolean on) {
        jniNativeCrashStatus = on;
    }

    public boolean getJniNativeCrashStatus() {
        return jniNativeCrashStatus;
    }
}
