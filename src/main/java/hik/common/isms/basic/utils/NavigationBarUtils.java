/*
 * Measures the system navigation bar and the usable screen width in pixels.
 * checkDeviceHasNavigationBar combines a framework resource, a system property and a settings
 * value into one yes/no answer. The context-only getNavigationBarHeight reads the framework bar
 * height only when that check passes. The orientation-aware overload delegates to it for some
 * manufacturers in portrait; otherwise it derives the height as the gap between the real and the
 * app-visible display size. getRealScreenWidth subtracts a notch-based extra width from NotchUtils
 * and falls back to ScreenUtils on any failure.
 */
package hik.common.isms.basic.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Method;

/**
 * 说明：NavigationBar 相关工具类<br/>
 */
public class NavigationBarUtils {
    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework's own config_showNavigationBar flag; if that resource is
        // absent the id is 0 and the default false stays.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is reached by reflection, and get is static, so the receiver
            // argument is ignored. A value other than "1" or "0" matches neither branch below and
            // keeps the resource-based answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            int navBarIsMin = 0;
            // navigationbar_is_min is read from Settings.Global from Android N on and from
            // Settings.System before it; a missing setting reads as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                navBarIsMin = Settings.Global.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            } else {
                navBarIsMin = Settings.System.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            }

            // 导航栏被隐藏（最小化）时视为不存在
            if ("1".equals(navBarOverride) || 1 == navBarIsMin) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // Any reflection or settings failure is printed, and the resource-based answer from
            // above is returned unchanged.
            e.printStackTrace();
        }
        return hasNavigationBar;
    }


    /**
     * 说明：获取虚拟按键栏的高度.
     */
    public static int getNavigationBarHeight(Context context, boolean isPortrait) {
        if (context == null) {
            return 0;
        }
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        if (windowMgr == null) {
            return 0;
        }
        // The Xiaomi branch applies only in portrait on API 17 and later; the local named
        // resourceId holds the force_fsg_nav_bar setting value, not a resource id.
        if (TextUtils.equals("Xiaomi", Build.MANUFACTURER) && isPortrait && Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 小米 force_fsg_nav_bar 开启时，底部不占位
            int resourceId = Settings.Global.getInt(context.getContentResolver(),
                    "force_fsg_nav_bar", 0);
            if (resourceId == 0) {
                return getNavigationBarHeight(context);
            } else {
                return 0;
            }
        } else if (TextUtils.equals("HUAWEI", Build.MANUFACTURER) && isPortrait) {
            // HUAWEI in portrait also uses the framework dimen instead of measuring; in landscape
            // it falls through to the measurement below.
            return getNavigationBarHeight(context);
        }
        Display display = windowMgr.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        int realHeight;
        int displayHeight;
        try {
            Class<?> displayClass = Class.forName("android.view.Display");
            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics is called reflectively to fill realDisplayMetrics with the full
            // display size including system bars; any failure returns 0.
            method.invoke(display, realDisplayMetrics);
            if (isPortrait) {
                realHeight = realDisplayMetrics.heightPixels;
                displayHeight = windowMgr.getDefaultDisplay().getHeight();
            } else {
                realHeight = realDisplayMetrics.widthPixels;
                displayHeight = windowMgr.getDefaultDisplay().getWidth();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // The result is the part of the real size the app cannot use. For example, in portrait a
        // real height of 2340 and a display height of 2214 give 126; in landscape the widths are
        // compared instead.
        return realHeight - displayHeight;
    }

    /**
     * 真实屏幕宽度，减去刘海所占的额外宽度
     *
     * @param context 上下文
     * @return 屏幕宽度，获取失败时返回 {@link ScreenUtils#getScreenWidth()}
     */
    public static int getRealScreenWidth(Context context) {
        if (context == null) {
            return ScreenUtils.getScreenWidth();
        }
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        if (windowMgr == null) {
            return ScreenUtils.getScreenWidth();
        }
        Display display = windowMgr.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        int realWidth;
        try {
            Class<?> displayClass = Class.forName("android.view.Display");
            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, realDisplayMetrics);
            realWidth = realDisplayMetrics.widthPixels;
            // For example, a real width of 2340 and an extra width of 80 from getExtraWidth give
            // 2260.
            realWidth -= getExtraWidth(context);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure falls back to ScreenUtils.getScreenWidth, with no notch width
            // subtracted.
            return ScreenUtils.getScreenWidth();
        }
        return realWidth;
    }

    /**
     * Relies on NotchUtils.getNotchHeight, which returns non-zero only for the manufacturers it
     * recognises, so other devices get 0 on every API level.
     */
    public static int getExtraWidth(Context context) {
        // API 28 以下按刘海高度计算额外宽度
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? NotchUtils.getNotchHeight(context) : 0;
    }

    /**
     * 获取底部虚拟键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // When the device check says there is no bar, this returns 0 without reading the dimen, so
        // a minimized or overridden bar counts as zero height.
        if (checkDeviceHasNavigationBar(context)) {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                // Returns 0 if the framework has no navigation_bar_height dimen; otherwise the
                // dimen is converted to whole pixels.
                result = rs.getDimensionPixelSize(id);
            }
        }
        return result;
    }


}
