/*
 * Sets up the GLog logging singleton for the app. Every setup overload fills in defaults and calls
 * the four-argument version. That version initialises GLog with the framework application and a
 * crash directory, then sets the log level, console output and file writing on the same instance.
 * By default the crash directory is a "crash" folder under the external app files, with internal
 * storage as the fallback. Crash monitoring is a separate call made through logCrash.
 */
package hik.business.bbg.publicbiz.log;

import com.gxlog.GLog;

import hik.common.hi.framework.manager.HiFrameworkApplication;

import java.io.File;

/**
 * 日志配置类
 */
public class GLogConfig {

    /**
     * 完全默认配置
     * 不开启 控制台日志
     * 默认写日志文件
     */
    public static void setup() {
        // Uses the default crash directory and level 0, with file writing on and console output
        // off.
        setup(true);
    }

    /**
     * App层不开启控制台日志
     *
     * @param writeLogger 是否写日志文件
     */
    public static void setup(boolean writeLogger) {
        setup(defaultCrashDir(), 0, writeLogger, false);
    }

    /**
     * App层不开启控制台日志
     * 默认写日志文件
     *
     * @param crashDir 崩溃日志目录
     */
    public static void setup(String crashDir) {
        setup(crashDir, 0, true, false);
    }

    /**
     * 手动设置是否写日志文件和控制台日志
     *
     * @param logLevel       日志级别
     * @param writeLogger    是否写日志文件
     * @param consoleLogger  是否开启控制台日志
     */
    public static void setup(int logLevel, boolean writeLogger, boolean consoleLogger) {
        setup(defaultCrashDir(), logLevel, writeLogger, consoleLogger);
    }

    /**
     * 手动设置全部数据
     *
     * @param crashDir       崩溃日志目录
     * @param logLevel       日志级别
     * @param writeLogger    是否写日志文件
     * @param consoleLogger  是否开启控制台日志
     */
    public static void setup(String crashDir, int logLevel, boolean writeLogger, boolean consoleLogger) {
        HiFrameworkApplication context = HiFrameworkApplication.getInstance();

        // The crash directory is handed over only here; the later calls adjust settings on the
        // same singleton.
        GLog.getInstance().init(context, crashDir);
        GLog.getInstance().setLogLevel(logLevel);
        GLog.getInstance().enableConsoleLogger(consoleLogger);
        GLog.getInstance().initWriteLogger(null, writeLogger);
    }

    /**
     * 收集崩溃日志
     * 允许可以不调用
     */
    public static void logCrash() {
        GLog.getInstance().startCrashMonitoring();
    }


    //===持久化日志目录：优先应用外部文件目录下的 crash，不可用时退回内部文件目录===
    private static String defaultCrashDir() {
        HiFrameworkApplication context = HiFrameworkApplication.getInstance();
        // Android returns null here when external storage is not available, which triggers the
        // fallback below.
        File directory = context.getExternalFilesDir("crash");
        String sdPath;
        if (null != directory) {
            sdPath = directory.getAbsolutePath();
        } else {
            // The fallback builds a path under the internal files directory; no directory is
            // created here.
            sdPath = context.getFilesDir().getAbsolutePath() + "/crash";
        }
        return sdPath;
    }
}
