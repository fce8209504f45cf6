/*
 * The app's shared constants: the texts of the common loading/fail layout, the intent key that
 * tells a screen which page opened it, and the call-state action of the external phone device.
 */
package com.bradedex.housekeeper.utils;

public class Common {
    public static final String errorStr = "加载失败，请稍后重试";
    public static final String emptyStr = "暂无数据";
    public static final String netwrokStr = "网络不可用，请检查网络设置";
    public static final String reloadBtnStr = "重新加载";

    /**
     * Intent extra naming the screen (simple class name) that opened the next one.
     */
    public static final String FROM_WHICH_PAGE = "fromWhichPage";

    /**
     * Broadcast of the phone device when an outgoing call starts ringing (the same action as
     * saas.report.util.wxb.Commons.ACTION_OUTGOING_RINGING).
     */
    public static final String ACTION_OUTGOING_RINGING = "com.wangxiaobao.TelephonyManager.OUTGOING_RINGING";
}
