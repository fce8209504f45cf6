/*
 * Installs itself once as the process-wide default uncaught exception handler. On a crash it
 * gathers device details and the full throwable trace. It writes them, headed by the current time,
 * into a new text file in a crash folder under the public Downloads directory. It then hands the
 * throwable to the handler that was in place before. install should run early, from the
 * application, so crashes from the start onward are captured.
 */
package hik.business.bbg.hipublic.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: _crash_handler_异常日志保存到本地工具类
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set after the first install, so later calls cannot wrap this handler around itself and log
     * each crash twice.
     */
    private static volatile boolean hasInstalled = false;

    //日志文件路径（相对于公共下载目录）
    private static final String LOG_FILE_PATH = File.separator + "hikvision/ebg/crash";

    /**
     * The previous default handler is read before this one replaces it, so the chain can still be
     * passed along. The Thread's static reference keeps this instance alive.
     */
    private CrashHandler(Context context) {
        this.context = context;
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 需要在合适的时机调用该方法
     * 完成异常捕捉器注册
     * @param context
     */
    public static void install(Context context) {
        if (!hasInstalled) {
            // The application context is kept so the handler never holds an Activity for the whole
            // life of the process.
            new CrashHandler(context.getApplicationContext());
            hasInstalled = true;
        }
    }

    /**
     * Receives each crash after the log file is written, letting the system's usual crash handling
     * continue.
     */
    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = null;
    private Context context;

    @Override
    public void uncaughtException(Thread thr, Throwable ex) {
        writeCrashFile(ex);
        this.defaultUncaughtExceptionHandler.uncaughtException(thr, ex);
    }

    private void writeCrashFile(Throwable ex) {
        String deviceStr = collectCrashDeviceInfo(context);
        String exceptionStr = getCrashInfoStr(ex);
        StringBuilder builder = new StringBuilder();
        builder.append("设备信息:" + deviceStr);
        builder.append("\n");
        builder.append("异常信息:").append("\n").append(exceptionStr);
        // The folder is the public Downloads directory plus /hikvision/ebg/crash, created here if
        // it does not exist yet.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+LOG_FILE_PATH;
        File file1 = new File(path);
        if (!file1.exists()) {
            if (!file1.mkdirs()) {
                return;
            }
        }
        // One file per crash, named by the current epoch milliseconds with a .txt suffix.
        String time = System.currentTimeMillis()+".txt";
        File file = new File(path,time);
        try {
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A "yyyy-MM-dd HH:mm:ss" timestamp line comes first, then the device and exception text,
        // appended in UTF-8.
        writeTxtFile(getTime(false)+"\n"+builder.toString(),file);
    }

    /**
     * Produces "[MODEL(...) m] [SDK(...) n] " and then "[APP版本 v]". The version part is left out
     * when the package lookup throws, because version stays empty.
     */
    private static String collectCrashDeviceInfo(Context context) {
        String deviceInfo = "";
        deviceInfo += "[MODEL(手机型号) " + Build.MODEL + "]";
        deviceInfo += " ";
        deviceInfo += "[SDK(安卓版本) " + Build.VERSION.SDK_INT + "]";
        deviceInfo += " ";
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {}
        if (!version.equals("")) {
            deviceInfo += "[APP版本 " + version + "]";
        }
        return deviceInfo;
    }

    /**
     * The main stack trace is printed first. Then each cause in the getCause chain is printed in
     * turn, one after another, into the same buffer.
     */
    private String getCrashInfoStr(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String result = sw.toString();
        pw.close();
        return result;
    }

    /**
     * Opens the file in append mode and writes UTF-8 bytes. Returns true on success and false
     * after printing any exception. The finally block closes the stream even when the write fails.
     */
    private static boolean writeTxtFile(String content, File file){

        FileOutputStream o = null;
        try{
            o = new FileOutputStream(file,true);
            o.write(content.getBytes("UTF-8"));
            o.close();
            return true;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (o!=null){
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * true gives the date only and false gives the date and time. Both use the device's default
     * time zone, with Locale.CHINA fixing the formatting locale.
     */
    private static String getTime(boolean isCurDay){
        if (isCurDay){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return df.format(new Date());
        }else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return df.format(new Date());
        }
    }
}
