/*
 * Sets up the Tencent Bugly upgrade module and the Tencent analytics and crash reporting service.
 * It also asks for an upgrade when a server-reported version code is newer than the installed one.
 * initCheckUpdate and iniTencentAnalysis are one-off setup calls. initUpDate reads Beta's upgrade
 * info, so it depends on Beta having been set up by initCheckUpdate first. Every setting goes into
 * static library configuration, so it applies to the whole process.
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.ui.activity.MainsActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

/*腾讯工具类（分析+更新）*/
public class TencentConfig {

    /**
     * Assigns every Beta option before calling Bugly.init, which is the last step. 60 * 1000 makes
     * the check period 60000 ms, one minute, and initDelay is 3000 ms.
     */
    public static void initCheckUpdate(Context context) {
        //自动初始化开关
        Beta.autoInit = true;
        //自动检查更新开关
        Beta.autoCheckUpgrade = true;
        //检查周期
        Beta.upgradeCheckPeriod = 60 * 1000;
        //延迟初始化 3秒后才初始化
        Beta.initDelay = 3 * 1000;
        //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.housekeeper;
        //设置状态栏小图标
        Beta.smallIconId = R.mipmap.housekeeper;
        //设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源；
        Beta.defaultBannerId = R.mipmap.housekeeper;
        //显示弹窗
        Beta.showInterruptedStrategy = true;
        //设置自定义升级对话框布局,必需为LinearLayout
        Beta.upgradeDialogLayoutId = R.layout.view_update_version;
        //你可以在AppActivity中指定可以显示弹窗的页
        Beta.canShowUpgradeActs.add(MainsActivity.class);
        //Bugly平台上面的APP_ID
        Bugly.init(context, "YOUR_BUGLY_APP_ID", true);
    }


    // 集成sdk进行全局设置

    /**
     * 腾讯统计初始化
     * @param application
     */
    public static void iniTencentAnalysis(MyApplication application){
        // 初始化 Context
        StatService.setContext(application);
        // 开启调试模式，false为关闭
        StatConfig.setDebugEnable(false);
        // 注册Activity回调
        StatService.registerActivityLifecycleCallbacks(application);
        // 异常捕获
        StatConfig.setAutoExceptionCaught(true);
        // 设置启动后上报情况
        StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD); // 设置按周期发送
        StatConfig.setSendPeriodMinutes(10); // 设置周期为10分钟
        //设置应用安装渠道
        StatConfig.setInstallChannel(application,"应用宝");
        //使用以下代码打开Crash通知
        StatCrashReporter crashReporter = StatCrashReporter.getStatCrashReporter(application);
        //开启即使上报
        crashReporter.setEnableInstantReporting(true);
        // whether to catch uncaught exception for Java crash.
        crashReporter.setJavaCrashHandlerStatus(true);
        // whether to catch crash during JNI function invoking.
        crashReporter.setJniNativeCrashStatus(true);
    }


    /**
     * Treats appVersion as an integer version code. With "25" from the server and an installed
     * version code of 24 the check can run, while "24" or lower does nothing.
     */
    public static void  initUpDate(String appVersion){
        // Null or empty input returns before any parsing.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(appVersion)){return;}
        try {
            int version=Integer.valueOf(appVersion);
            if (version> AppUtils.getAppVersionCode()){
                // The check only starts when Beta already holds upgrade info, so a newer server
                // version alone does not trigger it.
                UpgradeInfo info=Beta.getUpgradeInfo();
                if (info != null){
                    Beta.checkUpgrade();
                }
            }
        }catch (Exception e){
            // A non-integer string such as "1.2" makes Integer.valueOf throw, and it ends here
            // with only a log line.
            LogUtils.i("appVersion解析异常");
        }
    }
}
