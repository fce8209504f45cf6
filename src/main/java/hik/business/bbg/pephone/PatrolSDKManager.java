/*
 * Brings up the host framework and media libraries on first use, logs the user in to the platform,
 * and opens the patrol screens. Callers get the single instance, call sdkInit with an Application,
 * the platform address and credentials, then wait for InitCallback. The static initFinish flag,
 * set by the login callback or by the portal's login, gates startRandomPatrol. A static block registers global
 * pull-to-refresh header and footer builders once, when the class loads and before any instance
 * exists.
 */
package hik.business.bbg.pephone;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.gxlog.GLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import hik.business.bbg.pephone.video.play.PlayActivity;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.player.ISMSPlayerLib;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PatrolSDKManager {
    private static final String TAG = "PatrolSDKManager";
    //单例模式
    private PatrolSDKManager() {
        // Runs once, when the holder class first loads, and fills the static mUPMControl that
        // sdkInit uses for login.
        mUPMControl = UPMDataSourceInjection.provideDataSourceFactory();
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that happen only once, even across threads.
     */
    private static class SingletonInner {
        private static PatrolSDKManager singletonInner = new PatrolSDKManager();
    }

    public static PatrolSDKManager getInstance() {
        return SingletonInner.singletonInner;
    }

    public interface InitCallback {
        void initSuccess();

        void initFail(String msg);
    }

    /**
     * Written by the login callbacks and by the portal's login and logout (portalLogin): true after
     * a successful login, false after an error, a password-change demand or a logout. It starts false.
     */
    private static boolean initFinish;

    /**
     * 初始化架构
     */
    private void initApplication(Context context) {
        ContextWrapper wrapper = new ContextWrapper(context);
        HiFrameworkApplication app = new HiFrameworkApplication();
        try {
            // Application.attach is not public, so reflection calls it on a fresh
            // HiFrameworkApplication with the wrapped context, giving it a base context before
            // onCreate. Any reflection failure is only printed, and onCreate is then skipped.
            Method method = Application.class.getDeclaredMethod("attach", Context.class);
            method.setAccessible(true);
            method.invoke(app, wrapper);
            app.onCreate();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Relies on initApplication having run first, since each library here is handed
        // HiFrameworkApplication.getInstance().
        Utils.init(HiFrameworkApplication.getInstance());
        ISMSPlayerLib.init(true);
        HiMediaManager.getInstance().init(HiFrameworkApplication.getInstance());
        // Errors that RxJava cannot deliver to a subscriber are logged here instead of going to
        // RxJava's default handling, which rethrows them.
        RxJavaPlugins.setErrorHandler((throwable) -> {
            GLog.d("ApplicationDelegate", "throw message :" + throwable.getMessage());
        });
        ISMSPlayerLib.setPrintEZ(true);
    }

    public void sdkInit(Application application, String platformIp, int platPort, final String account, String pwd, String clientId, final InitCallback callback) {
        // Framework setup runs only while no HiFrameworkApplication instance exists, so repeated
        // sdkInit calls only log in again.
        if (HiFrameworkApplication.getInstance() == null) {
            initApplication(application);
            init();
        }
        // The port is passed as text, so 443 becomes "443". The callback fires later, and the
        // caller learns the result only through InitCallback.
        mUPMControl.login(account, pwd, clientId, platformIp, String.valueOf(platPort), new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String account, int level) {
                initFinish = true;
                callback.initSuccess();
            }

            @Override
            public void onError(int errorCode, String msg, boolean lockState, int lockSurplusTime, long surplusUnLockTime) {
                initFinish = false;
                callback.initFail(msg);
            }

            @Override
            public void onModifyPassword(int badPasswordLevel, String reason, String lockTime) {
                initFinish = false;
                callback.initFail(reason);
            }
        });
    }

    public boolean initFinish() {
        return initFinish;
    }

    /** The portal's login or logout (AppDelegate): signed in once it succeeded and the platform holds its account. */
    void portalLogin(boolean success) {
        initFinish = success && HiCoreServerClient.getInstance().getAccountInfo() != null;
    }

    public static UPMDataSource mUPMControl;

    /**
     * 启动随机巡查
     *
     * @param context context
     */
    public void startRandomPatrol(Context context) {
        // Guards against use before a successful login: it shows a short toast and opens nothing.
        if (!initFinish) {
            ToastUtils.showShort("SDK未初始化");
            return;
        }
        PlayActivity.startActivity(context);
    }

    /**
     * 启动计划巡查
     *
     * @param context context
     */
    public void startPlanPatrol(Context context) {
        MenuContainerActivity.startActivity(context, "pephone_image");
    }

    /**
     * 启动审核
     *
     * @param context context
     */
    public void startCheck(Context context) {
        MenuContainerActivity.startActivity(context, "pephone_audit");
    }

    public void release() {
        // Logs out first and then clears HiServiceManager. initFinish becomes false.
        HiCoreServerClient.getInstance().logout();
        initFinish = false;
        HiServiceManager.getInstance().clear();
    }

    /***********************************
     * 一些特殊化的处理
     * *********************************************
     */

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The header shows the last-update time in HH, the 24-hour clock, with the Chinese
            // locale, and uses fixed text and icon sizes.
            return new ClassicsHeader(context).setTimeFormat(new SimpleDateFormat("最后更新 今天 HH:mm", Locale.CHINA))
                    .setTextSizeTime(12)
                    .setTextSizeTitle(14)
                    .setDrawableArrowSize(16)
                    .setDrawableProgressSize(18);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            BallPulseFooter footer = new BallPulseFooter(context);
            footer.setScrollBarSize(8);
            return footer;
        });
    }

}
