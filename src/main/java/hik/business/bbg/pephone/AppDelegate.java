/*
 * Application-level hook for the module. It sets the default SmartRefreshLayout header and footer,
 * starts the utilities, players and logging, and registers itself with the to-do message module.
 * Remote notifications from the portal module either clear services or reload the configuration.
 * To-do messages reach receive, which dispatches by module id to helpers that open a screen from
 * the application context. Every handler returns false only after starting a screen, and true for
 * each ignored or unparseable message.
 */
package hik.business.bbg.pephone;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.gxlog.GLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import hik.business.bbg.pephone.bean.SubTaskListBean;
import hik.business.bbg.pephone.bean.TodoObj;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;
import hik.business.bbg.pephone.problem.checking.detail.CheckingDetailActivity;
import hik.business.bbg.pephone.problem.checking.imgsdetail.ImgsCheckingDetailActivity;
import hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity;
import hik.business.bbg.pephone.problem.reforming.imgsdetail.ImgsReformingDetailActivity;
import hik.business.bbg.pephone.task.taskimages.TaskImagesActivity;
import hik.business.bbg.pephone.videotask.play.VideoTaskPlayActivity;
import hik.business.bbg.pephone.videotask.play.VideoTaskScenePlayActivity;
import hik.bussiness.bbg.tlnphone.push.entry.ITlnphoneModuleProvide;
import hik.bussiness.bbg.tlnphone.push.entry.callback.ITlnphoneModuleCallBack;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;
import hik.common.isms.player.ISMSPlayerLib;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDelegate implements IHiApplicationDelegate, ITlnphoneModuleCallBack<TodoObj> {

    static {
        // Runs once when the class loads, so every SmartRefreshLayout created afterwards gets
        // these defaults. The header's time label uses Locale.CHINA and the 24-hour HH field.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            ClassicsHeader header = new ClassicsHeader(context).setTimeFormat(new SimpleDateFormat("最后更新 今天 HH:mm", Locale.CHINA));
            header.setTextSizeTime(12);
            header.setTextSizeTitle(14);
            header.setDrawableArrowSize(16);
            header.setDrawableProgressSize(18);
            return header;
        });

        // Default footer for loading more, with its scroll bar size set to 8.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            BallPulseFooter footer = new BallPulseFooter(context);
            footer.setScrollBarSize(8);
            return footer;
        });
    }

    @Override
    public void enterForeground() {

    }

    @Override
    public void enterBackground() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onCreate() {
        //初始化blankj工具类
        Utils.init(HiFrameworkApplication.getInstance());
        //初始化播放器
        ISMSPlayerLib.init(true);
        // The media manager is given the same application instance as the utility library.
        HiMediaManager.getInstance().init(HiFrameworkApplication.getInstance());
        //初始化GLog
        GLog.getInstance().enableConsoleLogger(true);
        GLog.getInstance().setLogLevel(0);
        //捕获RX异常
        RxJavaPlugins.setErrorHandler(throwable -> GLog.d("ApplicationDelegate", "throw message :" + throwable.getMessage()));

        // Looks up the to-do module provider. If it is absent, a toast is shown and onCreate
        // returns early, so neither the registration nor the player log setting below takes
        // effect.
        ITlnphoneModuleProvide iTlnphoneModuleProvide = HiModuleManager.getInstance().getNewObjectWithInterface(ITlnphoneModuleProvide.class);
        if (iTlnphoneModuleProvide == null) {
            SingleToast.make().setText("待办消息APP未装载！");
            return;
        }
        // Registers this object as the callback under the module name "pes".
        iTlnphoneModuleProvide.registerModule("pes", this);

        // 开启播放器EZ日志
        ISMSPlayerLib.setPrintEZ(true);

    }

    @Override
    public void receiveRemoteNotification(boolean b, Map<String, String> map) {
        // All three fields must be present; if one is missing, handling ends right after the log
        // line.
        String module = map.get("module");
        String type_id = map.get("type_id");
        String result = map.get("result");
        GLog.i("PephoneReceiveRemoteNotification", module + "|" + type_id + "|" + result);
        if (module == null || type_id == null || result == null) {
            return;
        }
        // Only the portal module is handled. Type 1001001 (logout) clears HiServiceManager and signs
        // the module out, and 1001000 (login) signs it in as the portal's login went and
        // re-initializes the global config before queuing a portal reload; any other type is
        // ignored.
        switch (module) {
            case "b-bbg-appportal":
                switch (type_id) {
                    case "1001001":
                        HiServiceManager.getInstance().clear();
                        PatrolSDKManager.getInstance().portalLogin(false);
                        break;
                    case "1001000":
                        PatrolSDKManager.getInstance().portalLogin("success".equals(result));
                        PephoneGlobalConfig.init();
                        // 重新加载门户模块
                        PEPhoneManager.getInstance().addPortalLoadTask();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean receive(String formModule, TodoObj data) {
        GLog.i("ITlnphoneModuleCallBack.receive", "formModule=" + formModule);
        // A null message, or one missing its id, status or module id, is ignored and answered with
        // true.
        if (data == null) {
            return true;
        }
        GLog.i("ITlnphoneModuleCallBack.receive", "data=" + data.toString());
        String id = data.getMsgId();
        String status = data.getMsgStatus();
        String moduleId = data.getModuleId();
        String extendNoShow = data.getExtendNoShow();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(status) || TextUtils.isEmpty(moduleId)) {
            return true;
        }
        // Dispatches by module id. Picture task messages need only the id and title, while problem
        // and video task messages also parse extendNoShow as JSON.
        switch (moduleId) {
            case "problem_center":
                return handleProblemCenter(extendNoShow, status, id);
            case "task_patrol":
                return handlePictureTaskPatrol(id, data.getMsgTitle());
            case "video_task_patrol":
                return handleVideoTaskPatrol(extendNoShow, id, data.getMsgTitle());
            default:
                break;
        }
        return true;
    }

    /**
     * 处理从待办消息进来的问题
     * @param extendNoShow 问题的额外信息
     * @param status 问题的状态，可根据这个判断是该去整改页面还是详情页面
     * @param id 问题的id，打开问题的页面需要这个字段
     */
    private boolean handleProblemCenter(String extendNoShow, String status, String id) {
        String sourceType;
        try {
            // sourceType comes from extendNoShow. Any exception while building or reading the
            // JSON, or an empty value, ends handling with true.
            JSONObject jsonObject = new JSONObject(extendNoShow);
            sourceType = jsonObject.getString("sourceType");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (TextUtils.isEmpty(sourceType)) {
            return true;
        }
        Intent intent = null;
        // Status "4" opens a reforming detail screen and "5" a checking detail screen. The source
        // type then picks the plain activity (videoPatrol, picturePatrol, pictureTaskPatrol) or
        // its Imgs variant (spotPatrol, videoTaskPatrol). For example, status "5" with spotPatrol
        // opens ImgsCheckingDetailActivity.
        switch (status) {
            case "4":
                switch (sourceType) {
                    case "videoPatrol":
                    case "picturePatrol":
                    case "pictureTaskPatrol":
                        intent = new Intent(HiFrameworkApplication.getInstance(), ReformingDetailActivity.class);
                        intent.putExtra("KEY_PROBLEM_UUID", id);
                        intent.putExtra("KEY_SOURCE_TYPE", sourceType);
                        break;
                    case "spotPatrol":
                    case "videoTaskPatrol":
                        intent = new Intent(HiFrameworkApplication.getInstance(), ImgsReformingDetailActivity.class);
                        intent.putExtra("KEY_PROBLEM_UUID", id);
                        intent.putExtra("KEY_SOURCE_TYPE", sourceType);
                        break;
                    default:
                        break;
                }
                break;

            case "5":
                switch (sourceType) {
                    case "videoPatrol":
                    case "picturePatrol":
                    case "pictureTaskPatrol":
                        intent = new Intent(HiFrameworkApplication.getInstance(), CheckingDetailActivity.class);
                        intent.putExtra("KEY_PROBLEM_UUID", id);
                        intent.putExtra("KEY_SOUCE_TYPE", sourceType);
                        break;
                    case "spotPatrol":
                    case "videoTaskPatrol":
                        intent = new Intent(HiFrameworkApplication.getInstance(), ImgsCheckingDetailActivity.class);
                        intent.putExtra("KEY_PROBLEM_UUID", id);
                        intent.putExtra("KEY_SOURCE_TYPE", sourceType);
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
        // Any other status or source type leaves the intent null and returns true. NEW_TASK is
        // required because the activity is started from the application context rather than from
        // an Activity.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HiFrameworkApplication.getInstance().startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    private boolean handlePictureTaskPatrol(String id, String msgTitle) {
        // Builds a minimal sub-task bean holding only the message id as uuid and the title as
        // name, and passes it to the images screen under KEY_SUB_TASK_BEAN.
        SubTaskListBean subTaskListBean = new SubTaskListBean();
        subTaskListBean.setUuid(id);
        subTaskListBean.setName(msgTitle);
        Intent intent = new Intent(HiFrameworkApplication.getInstance(), TaskImagesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_SUB_TASK_BEAN", subTaskListBean);
        HiFrameworkApplication.getInstance().startActivity(intent);
        return false;
    }

    private boolean handleVideoTaskPatrol(String extendNoShow, String id, String msgTitle) {
        String orgUuid;
        int scoreModel;
        int execType;
        int totalScore;
        try {
            // scoreModel, orgUuid and execType are required, and a missing or wrongly typed one
            // throws JSONException, which ends with true; totalScore defaults to 100. For example,
            // {"scoreModel":1,"orgUuid":"a","execType":2} gives totalScore 100 and opens
            // VideoTaskPlayActivity.
            JSONObject jsonObject = new JSONObject(extendNoShow);
            scoreModel = jsonObject.getInt("scoreModel");
            orgUuid = jsonObject.getString("orgUuid");
            execType = jsonObject.getInt("execType");
            totalScore = jsonObject.optInt("totalScore", 100);
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
        // execType 1 opens the scene play screen, and 2 or 3 the regular play screen. Any other
        // value starts nothing and returns true.
        switch (execType) {
            case 1:
                VideoTaskScenePlayActivity.go(HiFrameworkApplication.getInstance(), msgTitle, id, orgUuid, scoreModel, totalScore);
                return false;

            case 2:
            case 3:
                VideoTaskPlayActivity.go(HiFrameworkApplication.getInstance(), msgTitle, id, orgUuid, scoreModel, totalScore);
                return false;

            default:
                break;
        }
        return true;
    }
}
