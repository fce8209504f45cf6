/*
 * Defines the broadcast action names, intent extra keys and static state shared by the
 * call-handling helpers in this package. TimerService compares incoming call tags against the
 * INCOMING_ and OUTGOING_ actions. ToolUtils sends several of these actions and writes the
 * hands-free and speaker fields. The public static fields can be changed from anywhere and are not
 * guarded by any locking, so their values depend on the order in which callers write them.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

public class Commons {
    /**
     * Not final, but the derived ACTION_ constants below copy its value once, when the class is
     * initialised, so changing it later does not change them.
     */
    public static String ACTION_BASE = "com.wangxiaobao.TelephonyManager.";

    public static final String TAG = "tag";
    public static final String TEL_ACTION = "telAction";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String STATUS = "status";
    public static final String ENUM = "enum";
    /**
     * Never assigned here, so it stays null until some caller sets it.
     */
    public static String ACTION_PHONE;
    public static final String ACTION_INCOMING_OFFHOOK = ACTION_BASE + "INCOMING_OFFHOOK";
    public static final String ACTION_INCOMING_RINGING = ACTION_BASE + "INCOMING_RINGING";
    public static final String ACTION_INCOMING_MISSED = ACTION_BASE + "INCOMING_MISSED";
    public static final String ACTION_INCOMING_IDLE = ACTION_BASE + "INCOMING_IDLE";
    public static final String ACTION_OUTGOING_RINGING = ACTION_BASE + "OUTGOING_RINGING";
    public static final String ACTION_OUTGOING_MISSED = ACTION_BASE + "OUTGOING_MISSED";
    public static final String ACTION_OUTGOING_IDLE = ACTION_BASE + "OUTGOING_IDLE";
    public static final String ACTION_PRESS_BACK = ACTION_BASE + "PRESS_BACK";
    /**
     * Resolves to the base plus "IDLE", which is a different string from ACTION_INCOMING_IDLE and
     * ACTION_OUTGOING_IDLE, so TimerService.onCallStatus does not match it.
     */
    public static final String ACTION_HANG_UP = ACTION_BASE + "IDLE";
    /**线路状态广播事件*/
    public static final String ACTION_LINE_OFF = "com.wangxiaobao.TelephoneOffline";
    /**来电状态广播事件*/
    public static final String ACTION_RECEIVE_STATUS = "com.wangxiaobao.receive.status";
    public static final String ACTION_HAND_FREE_STATUS = "com.wangxiaobao.action.handfree.status";
    public static final String ACTION_HAND_FREE_ON = "com.wangxiaobao.action.handfree.on";
    /**免提开关事件*/
    public static final String ACTION_HANDS_FREE = "com.wangxiaobao.HANDS_FREE";
    /** 显示电话条广播事件 */
    public static final String ACTION_SHOW_PHONE_BAR = "com.wangcaibao.showPhoneBar";
    /** 隐藏电话条广播事件 */
    public static final String ACTION_HIDE_PHONE_BAR = "com.wangcaibao.hidePhoneBar";
    /**
     * Not final; ToolUtils.closeScreen reads whatever value it holds at the moment of the call.
     */
    public static String ACTION_CLOSE_SCREEN = "com.wangxiaobao.close";

    /**
     * 呼入正在通话
     */
    public static final String CALL_INCOMING_STATUS = "callIncoming";
    /**
     * 呼出正在通话
     */
    public static final String CALL_OUTGOING_STATUS = "callOutgoing";
    /**
     * 通话状态监听器广播事件
     */
    public static final String ACTION_CALL_SHARED = "com.wangxiaobao.call.shared";
    public static final String LONG_CALL_NUMBER = "0";
    public final static String AIDL_SERVICE_PACKAGE_NAME = "com.wangxiaobao.realty.core";
    public final static String AIDL_SERVICE_NAME = "android.intent.action.AIDLService";
    /**
     * ToolUtils.sendHandFreeOnBroad sets this to 1 before it sends ACTION_HAND_FREE_ON.
     */
    public static int mIntHandFreeStatus = 1;
    /**
     * Holds the last value passed to ToolUtils.sendSpeakerStatusBroad.
     */
    public static int mIntSpeakerStatus = 0;
    public static int INT_CALL_INCOMING = 0;
    public static int INT_CALL_OUTGOING = 1;
    public static int InitialStatus = -1;
    public static int HandFreeCount = 0;
    public static int SpeakerCount = 0;
    /**
     * Has no initialiser, so it is 0 until assigned.
     */
    public static int SCREEN_CALL_STATUS;
    public static String InitialPhone = "";
    public static String mDuration = "0";
    public static boolean TELISBUSY = false;
    public static boolean mIsSuccess = false;
    public static boolean mIsConnected = false;
    public  static int mCallStatus = 0;
    public static String mFileName = "";

}
