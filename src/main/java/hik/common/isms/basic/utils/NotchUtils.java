/*
 * Detects a display notch and its height through manufacturer-specific channels. These are a
 * Huawei utility class, system properties read by reflection for Xiaomi and OPPO, an OPPO system
 * feature and a vivo feature class. getNotchHeight picks a check by manufacturer name and turns a
 * positive result into a pixel height. It uses the status bar height for Xiaomi and vivo and a
 * parsed property for OPPO. Every probe catches its own failures and logs or prints them, so an
 * unsupported device yields false or 0 rather than an exception.
 */
package hik.common.isms.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * 刘海屏高度
     */
    private static int NOTCH_HEIGHT = -1;

    /**
     * 是否有刘海屏
     *
     * @param activity Activity
     * @return 始终返回 false
     */
    public static boolean hasNotchInScreen(Activity activity) {
        activity.getWindow().getDecorView().getRootWindowInsets();
        return false;
    }

    public static int getNotchHeight28(Activity activity) {
        // A cached value other than -1 is returned before the activity's window is touched.
        if (NOTCH_HEIGHT != -1) {
            return NOTCH_HEIGHT;
        }
        activity.getWindow().getDecorView().getRootWindowInsets();
        return 0;
    }

    /**
     * 获取刘海屏的高度
     *
     * @param context Context
     * @return int     高度
     */
    public static int getNotchHeight(Context context) {
        // Stays 0 for any manufacturer or check that does not match below.
        int notchHeight = 0;
        String manufacturer = DeviceUtils.getManufacturer();
        // A String switch matches exactly and is case-sensitive, so only these three spellings are
        // recognised and every other name falls to default with 0.
        switch (manufacturer) {
            case "Xiaomi":
                if (hasXiaoMiNotchInScreen(context)) {
                    // Xiaomi and vivo report no notch size here, so the status bar height stands
                    // in as the notch height.
                    notchHeight = BarUtils.getStatusBarHeight();
                }
                break;
            case "OPPO":
                if (hasOppoNotchInScreen(context)) {
                    // OPPO's height comes from a system property parsed by getOppoNotchHeight,
                    // which may itself return 0.
                    notchHeight = getOppoNotchHeight();
                }
                break;
            case "vivo":
                if (hasVivoNotchInScreen(context)) {
                    notchHeight = BarUtils.getStatusBarHeight();
                }
                break;
            default:
        }

        return notchHeight;
    }


    /**
     * 获取华为刘海屏
     **/
    public static boolean hasHuaWeiNotchInScreen(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The class is loaded through the context's class loader; if it cannot be found, the
            // ClassNotFoundException is logged and false returned.
            Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the class object passed as
            // receiver is ignored. A null Boolean would throw on unboxing and land in the general
            // Exception handler.
            ret = (Boolean) get.invoke(hwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("AskSky", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("AskSky", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("AskSky", "hasNotchInScreen Exception");
        }
        return ret;
    }


    /**
     * 获取小米刘海屏
     **/
    public static boolean hasXiaoMiNotchInScreen(Context context) {
        boolean ret = false;
        try {
            Class<?> aclass = Class.forName("android.os.SystemProperties");
            Method getInt = aclass.getMethod("getInt", String.class, int.class);
            // An instance is created reflectively only to serve as the receiver for getInt; a
            // failure there is caught like the others and leaves false.
            Object newInstance = aclass.newInstance();
            // Only a property value of exactly 1 counts as a notch; an unset property reads as the
            // default 0.
            int code = (Integer) getInt.invoke(newInstance, "ro.miui.notch", 0);
            if (code == 1) {
                ret = true;
            }
        } catch (ClassNotFoundException e) {
            Log.e("AskSky", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("AskSky", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("AskSky", "hasNotchInScreen Exception");
        }
        return ret;
    }


    /**
     * 获取小米刘海屏高度
     *
     * @param context Context
     * @return int     获取小米刘海屏高度
     */
    public static int getXiaomiNotchHeight(Context context) {
        int statusHeight = 0;
        // Returns 0 when the framework has no notch_height dimen; otherwise getDimensionPixelSize
        // converts it to whole pixels.
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }


    /**
     * 检查 OPPO 手机是否有刘海屏
     *
     * @param context Context
     * @return boolean
     */
    public static boolean hasOppoNotchInScreen(Context context) {

        boolean ret = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any exception from the package manager is printed and false is returned.
            ret = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取OPPO刘海屏高度
     *
     * @return int     获取OPPO刘海屏高度
     */
    public static int getOppoNotchHeight() {
        String rectStr = "";
        try {
            Class<?> aclass = Class.forName("android.os.SystemProperties");
            Method get = aclass.getMethod("get", String.class);
            Object newInstance = aclass.newInstance();
            // rectStr stays empty when any reflection step fails, and the check below turns that
            // into 0.
            rectStr = (String) get.invoke(newInstance, "ro.oppo.screen.heteromorphism");
        } catch (ClassNotFoundException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (NoSuchMethodException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (InstantiationException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (IllegalAccessException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (IllegalArgumentException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (InvocationTargetException e) {
            Log.e("AskSky", "get error() ", e);
        }
        if (TextUtils.isEmpty(rectStr)) {
            return 0;
        }
        int index = rectStr.lastIndexOf(",");
        // Requires a comma that is neither the first nor the last character, so at least one
        // character follows it.
        if (index > 0 && index < rectStr.length() && index != rectStr.length() - 1) {
            // 跳过逗号本身，取其后的数值
            rectStr = rectStr.substring(index + 1, rectStr.length() - 1);
            try {
                // Non-numeric text throws NumberFormatException, as does an empty slice such as
                // from "x,5", where dropping the final character leaves nothing; the exception is
                // logged and 0 returned.
                return Integer.parseInt(rectStr);
            } catch (Exception e) {
                Log.e("AskSky", "get error() ", e);
            }
        }
        return 0;
    }

    public static boolean hasVivoNotchInScreen(Context context) {
        // 判断 VIVO 是否有刘海屏
        boolean ret = false;
        try {
            Class<?> aclas = Class.forName("android.util.FtFeature");
            Method get = aclas.getMethod("isFtFeatureSupport", int.class);
            Object newInstance = aclas.newInstance();
            // The hex constant is the feature code passed to isFtFeatureSupport. If the class is
            // missing, the ClassNotFoundException is logged and false returned.
            ret = (Boolean) get.invoke(newInstance, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (NoSuchMethodException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (InstantiationException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (IllegalAccessException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (IllegalArgumentException e) {
            Log.e("AskSky", "get error() ", e);
        } catch (InvocationTargetException e) {
            Log.e("AskSky", "get error() ", e);
        }
        return ret;
    }
}
