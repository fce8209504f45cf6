/*
 * Shared String constants, grouped by comments into patrol, user selection and point keys, plus a
 * set of screen names. The string value is what gets matched, so renaming a constant changes
 * nothing, but changing its text breaks any code that still uses the old text.
 */
package com.bradedex.housekeeper.patrol.constant;

public class IntentConstants {

    /**
     * Each of these values equals its constant's own name, so they are told apart purely by string
     * content and must stay distinct.
     */
    public static final String NewPatrolActivity = "NewPatrolActivity";
    public static final String UpdatePointActivity = "UpdatePointActivity";
    public static final String PatrolPointActivity = "PatrolPointActivity";
    public static final String PointDetailActivity = "PointDetailActivity";
    public static final String PatrolHistoryActivity = "PatrolHistoryActivity";

    // 巡更
    public static final String PATROL_ID = "patrol_id";
    public static final String PATROL_DETAIL_ID = "patrol_detail_id";
    public static final String PATROL_DETAIL = "patrol_detail";
    public static final String PATROL_NFC = "patrol_nfc";
    public static final String PATROL_BLUETOOTH = "patrol_bluetooth";

    // 选择人员
    public static final String SELECT_USER_LIST = "select_user_list";
    public static final String SELECT_MODE = "select_mode";

    // 巡更点
    public static final String POINT_ID = "point_id";
    public static final String POINT_NFC_CODE = "point_nfc_code";
    public static final String POINT_NAME = "point_name";
    public static final String POINT_TYPE_ID = "point_type_id";
    public static final String POINT_TYPE = "point_type";
    public static final String IS_AP_POINT = "is_ap_point";
    public static final String POINT_INFO = "point_info";
    public static final String POINT_LEVEL_ID_LIST = "point_level_id_list";

    /**
     * The lower-case snake_case keys must stay unique across the whole class, because two
     * constants with the same string would act as one key.
     */
    public static final String LABEL_INFO = "label_info";
    public static final String SELECT_LABEL_LIST = "select_label_list";

    public static final String FROM_ACTIVITY = "from_activity";

    public static final String SELECT_CLASSIFY_LIST = "select_classify_list";

}
