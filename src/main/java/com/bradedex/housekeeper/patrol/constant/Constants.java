/*
 * Shared int and String codes for patrol network state, point status, time units, list-loading
 * state, item types, selection mode and paging keys.
 */
package com.bradedex.housekeeper.patrol.constant;

/**
 * @description 定义通用的静态变量.
 */

public class Constants {

    /**
     * 在线状态.
     */
    public static final int NET_ONLINE = 1;

    /**
     * 离线状态.
     */
    public static final int NET_OFFLINE = 2;

    /**
     * CAN_PATROL to PATROL_COMPLETE (1 to 3) and INDUCTION_POINT_CD to INDUCTION_POINT_INVALID (2
     * to 4) overlap, so 2 and 3 each mean different things in the two groups. Compare a status
     * only against its own group.
     */
    public static final int CAN_PATROL = 1;// 可巡点

    public static final int CAN_NOT_PATROL = 2;// 非可巡点

    public static final int PATROL_COMPLETE = 3;  // 巡更完毕

    public static final int INDUCTION_POINT_CD = 2;  // 感应点间隔时间

    public static final int INDUCTION_POINT_COMPLETE = 3; // 感应点已巡

    public static final int INDUCTION_POINT_INVALID = 4; // 感应点无效

    /**
     * The time-unit codes are the strings "1" to "4", so compare them with equals and not with ==.
     */
    public static final String TYPE_MINUTE = "1";

    public static final String TYPE_HOUR = "2";

    public static final String TYPE_DAY = "3";

    public static final String TYPE_WEEK = "4";

    public static final int STATE_LOAD_MORE = 1;

    public static final int STATE_REFRESH = 2;

    public static final int STATE_NORMAL = 3;

    public static final int Event_Code_Refresh_Point_List = 0x01;

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_MEDIA = 3;
    public static final int TYPE_OPTION = 4;

    public static final String SP_REPORT_TYPE = "sp_report_type";

    public static final String MULTI_MODE = "multi_mode";
    public static final String SINGLE_MODE = "single_mode";

    // 分页
    public static final String PAGE_SIZE = "page_size";
    public static final String PAGE_NUM = "page_no";
}
