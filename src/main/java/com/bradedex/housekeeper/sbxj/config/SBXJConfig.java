/*
 * Holds module-wide static state: a Handler bound to a background thread that starts when the
 * class loads, shared string keys, two mutable flags, and a helper that packs the signed-in user's
 * details into a map.
 */
package com.bradedex.housekeeper.sbxj.config;

import android.os.Handler;
import android.os.HandlerThread;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;

public class SBXJConfig {

    public static Handler workHandler;
    /**
     * Every getUserInfoMap call returns this same map instance, so any keys a caller adds stay in
     * it for later callers.
     */
    private static Map<String, String> paramsMap = new HashMap<>();

    public static final String TASK_ID = "task_id";
    public static final String MODULE_NAME = "moduleName";
    public static final String MODULE_ID = "moduleId";
    public static final String DEVICE_ID = "deviceId";
    public static final String POINT_ID = "point_id";
    public static final String POINT_RESULT_ID = "pointResultId";
    public static final String DEVICEMODULE_ID = "devicemoduleId";
    public static final String DEVICE_CODE = "device_code";
    public static final String CLOCKIN_MODEL = "clockInModel";
    public static final String NFC_MODE = "nfcMode";
    public static final String NFC_CODE = "nfcCode";
    public static final String ASSOCIATIONTYPE = "associationType";
    public static final String SUBJECT_ID = "subject_id";
    public static final String POINT_STATUS = "point_status";
    public static final String TASK_START_TIME = "task_start_time";
    /**
     * Has the same value as DEVICEMODULE_ID, so the two constants name one key.
     */
    public static final String DEVICE_MODULE_ID = "devicemoduleId";
    public static final String LOCATION = "location";
    public static final String TASK_NEED_REFRESH = "refresh";
    public static final String IS_BROADCAST = "isBroadCast";

    public static int pointStatus = 0;
    public static boolean readOnly = true;

    static {
        // start must come before getLooper, which returns null for a thread that is not running;
        // nothing here quits the thread.
        HandlerThread handlerThread = new HandlerThread("workHandler");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Calls getUserInfo once per entry, and each put overwrites the value the previous call left
     * under the same key, so the five entries reflect the user as of this call.
     */
    public static Map<String, String> getUserInfoMap() {
        paramsMap.put("userId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getUserId());
        paramsMap.put("userName", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName());
        paramsMap.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
        paramsMap.put("roleIds", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getRoleCode());
        paramsMap.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        return paramsMap;
    }
}
