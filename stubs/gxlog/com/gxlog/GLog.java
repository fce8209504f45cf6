/* Stand-in for GLog (com.gxlog), a vendor logging jar: a small working replacement written from the project's calls. */
package com.gxlog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging with a tag: to the console (android.util.Log) when enabled, and appended to a daily
 * file when the write logger is on. Messages below the log level (Android's priorities:
 * 3 debug, 4 info, 6 error; 0 lets all through) are dropped. startCrashMonitoring writes an
 * uncaught exception's stack trace to the crash folder before the usual handling goes on.
 */
public final class GLog {
    private static final GLog INSTANCE = new GLog();

    private Context context;
    private String crashDir;
    private String logDir;
    private int logLevel;
    private boolean console = true;
    private boolean write;

    private GLog() {
    }

    public static GLog getInstance() {
        return INSTANCE;
    }

    /** Names the app and the folder for crash reports. */
    public synchronized void init(Context context, String crashDir) {
        this.context = context == null ? null : context.getApplicationContext();
        this.crashDir = crashDir;
    }

    public synchronized void setLogLevel(int level) {
        this.logLevel = level;
    }

    public synchronized void enableConsoleLogger(boolean enable) {
        this.console = enable;
    }

    /** Turns writing log files on or off; a null folder means "log" beside the crash folder (or in the app's files). */
    public synchronized void initWriteLogger(String dir, boolean enable) {
        this.write = enable;
        if (dir != null) {
            this.logDir = dir;
        } else if (crashDir != null) {
            File parent = new File(crashDir).getParentFile();
            this.logDir = new File(parent != null ? parent : new File(crashDir), "log").getAbsolutePath();
        } else if (context != null) {
            this.logDir = new File(context.getFilesDir(), "log").getAbsolutePath();
        }
    }

    /** Writes each uncaught exception to the crash folder, then hands it to the handler that was there. */
    public void startCrashMonitoring() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            String dir = crashDir;
            if (dir == null && context != null) {
                dir = new File(context.getFilesDir(), "crash").getAbsolutePath();
            }
            if (dir != null) {
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
                append(new File(dir, name), "thread " + thread.getName() + "\n" + trace);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public static void d(String tag, String msg) {
        INSTANCE.log(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        INSTANCE.log(Log.INFO, "I", tag, msg);
    }

    public static void e(String tag, String msg) {
        INSTANCE.log(Log.ERROR, "E", tag, msg);
    }

    private void log(int priority, String letter, String tag, String msg) {
        boolean toConsole;
        boolean toFile;
        String dir;
        synchronized (this) {
            if (priority < logLevel) {
                return;
            }
            toConsole = console;
            toFile = write && logDir != null;
            dir = logDir;
        }
        String text = msg == null ? "null" : msg;
        if (toConsole) {
            Log.println(priority, tag == null ? "GLog" : tag, text);
        }
        if (toFile) {
            Date now = new Date();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
            String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
            append(new File(dir, "log_" + day + ".txt"), time + " " + letter + "/" + tag + ": " + text + "\n");
        }
    }

    private static synchronized void append(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (Writer w = new FileWriter(file, true)) {
            w.write(text);
        } catch (IOException ignored) {
            // a log that cannot be written is dropped
        }
    }
}
