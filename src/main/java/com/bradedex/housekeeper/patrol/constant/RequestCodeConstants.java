/*
 * Int request codes 5398 to 5401 and 5408, all distinct. A new code must not reuse any of these
 * values, or the replies become ambiguous.
 */
package com.bradedex.housekeeper.patrol.constant;

public class RequestCodeConstants {

    // 巡更管理
    public static final int POINTMANAGER_TO_POINTMODE = 5401;
    public static final int POINTMANAGER_TO_CLASSIFY = 5400;
    public static final int POINTMANAGER_TO_USER = 5408;
    public static final int POINT_TO_CLASSIFY = 5399;
    public static final int HISTORY_TO_CLASSIFY = 5398;
}
