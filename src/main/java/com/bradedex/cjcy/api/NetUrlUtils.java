/*
 * Holds the server endpoint addresses as public static strings, each built by appending a fixed
 * path to BASE_URL when the class is first initialized. Callers read the fields directly. The
 * values are computed only once, so a later change to BASE_URL does not reach the other fields.
 */
package com.bradedex.cjcy.api;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * The fields are public and non-final, so any code may reassign one, and the new value stays for
 * the rest of the process.
 */
public class NetUrlUtils {
    /**
     * This must stay the first field because static initializers run from top to bottom. If it
     * were declared below the others, they would read null and become, for example,
     * "nullapi/1.0/projectInfo/queryProjectInfoList". The paths are appended with no separator, so
     * this value has to end in a slash for them to join correctly.
     */
    public static String BASE_URL = UrlConfig.getCjcy();

    //项目角
    public static String HOME_TOP_INFO = BASE_URL + "api/1.0/projectInfo/queryProjectInfoList";
    /**
     * Every field from here on reuses the BASE_URL value captured at class initialization,
     * followed by a path under api/1.0/projectInfo.
     */
    public static String HOME_READ_NUMBER = BASE_URL + "api/1.0/projectInfo/queryProjectInfo";
    public static String HOME_QUESTION_STATIS = BASE_URL + "api/1.0/projectInfo/queryProjectDefectCharts";
    public static String HOME_SEARCH_PROJECT = BASE_URL + "api/1.0/projectInfo/queryProjectDocuments";
    public static String HOME_DATA_DETAIL = BASE_URL + "api/1.0/projectInfo/queryDocumentCommitInfoByDetailId";
    public static String HOME_PROJECT_TIME_DETAIL = BASE_URL + "api/1.0/projectInfo/queryProjectStageById";

    //首页审核
    public static String HOME_APPROVAL_LIST = BASE_URL + "api/1.0/projectInfo/queryFlowRunningInfo";
    public static String HOME_APPROVAL_DETAIL = BASE_URL + "api/1.0/projectInfo/queryFlowRunningFullInfo";
    public static String HOME_APPROVAL_ADOPT = BASE_URL + "api/1.0/projectInfo/acceptFlow";
    public static String HOME_APPROVAL_REFUSE = BASE_URL + "api/1.0/projectInfo/refuseFlow";


    //发函
    public static String HOME_EXCEL_LIST = BASE_URL + "api/1.0/projectInfo/queryAppendixInfoInfo";
    public static String HOME_EXCEL_TYPE_LIST = BASE_URL + "api/1.0/projectInfo/queryDocumentCategory";
    public static String HOME_EXCEL_TYPE_DETAIL = BASE_URL + "api/1.0/projectInfo/queryProjectDocumentInfoPage";
    public static String HOME_EXCEL_RECEIVER = BASE_URL + "api/1.0/projectInfo/addDocumentTransferDocumentInfo";
    public static String QUERY_PROJECT_CONTACT_COMPANY = BASE_URL + "api/1.0/projectInfo/queryProjectContactCompany";

    //开工会模块
    public static String HOME_START_MEETING = BASE_URL + "api/1.0/projectInfo/queryInitialMeetingInfoList";
    public static String HOME_START_ADD_MEETING = BASE_URL + "api/1.0/projectInfo/addInitialMeetingInfo";
    public static String HOME_START_MEETING_PROCESS= BASE_URL + "api/1.0/projectInfo/queryMeetingFlowInfo";

    //进场验收模块
    public static String HOME_APPROACH = BASE_URL + "api/1.0/projectInfo/queryEnterCheckDocumentInfoList";
    public static String HOME_ADD_APPROACH = BASE_URL + "api/1.0/projectInfo/addEnterCheckDocumentInfo";

    //预评阅模块
    //资料审核
    public static String HOME_COMMENT_DATA = BASE_URL + "api/1.0/projectInfo/queryPreCommentDocumentInfoList";
    public static String HOME_COMMENT_CHECK = BASE_URL + "api/1.0/projectInfo/queryPreCommentCheckInfoList";
    /**
     * This uses the same concatenation as its neighbours; the missing spaces around = and + do not
     * change the result.
     */
    public static String HOME_COMMENT_ADD=BASE_URL + "api/1.0/projectInfo/addPreCommentDocumentInfo";
    public static String HOME_COMMENT_ADD_CHECK=BASE_URL + "api/1.0/projectInfo/addPreCommentCheckInfo";

    //交楼模块
    //资料物品交接
    public static String HOME_HAND_DATA = BASE_URL + "api/1.0/projectInfo/queryHouseTransferCommentDocumentInfoList";
    public static String HOME_HAND_REMOVE = BASE_URL + "api/1.0/projectInfo/queryHouseTransferCommentTransferInfoList";
    public static String HOME_HAND_ADD = BASE_URL + "api/1.0/projectInfo/addHouseTransferCommentDocumentInfo";
    public static String HOME_HAND_ADD_REMOVE = BASE_URL + "api/1.0/projectInfo/addHouseTransferCommentTransferInfo";


    //资料移交
    public static String HOME_DATA_SUMMARY = BASE_URL + "api/1.0/projectInfo/queryDocumentTransferMeetingInfoList";
    public static String HOME_DATA_REMOVE = BASE_URL + "api/1.0/projectInfo/queryDocumentTransferDocumentInfoList";
    public static String HOME_ADD_DATA_REMOVE = BASE_URL + "api/1.0/projectInfo/documentTransferMeetingAddVo";
    public static String HOME_DATA_LIST = BASE_URL + "api/1.0/projectInfo/queryDocumentTransferInfo";


    //列表
    public static String HOME_PROJECT_LIST = BASE_URL + "api/1.0/projectInfo/queryProjectStatusInfo";



    //上传图片
    public static String UPLOAD_FILE = BASE_URL + "api/1.0/projectInfo/uploadAppendixFiles";
    //完成审批转给其他人
    public static String TRANSFER_FLOW_USER = BASE_URL + "api/1.0/projectInfo/transferFlowUser";

    /**
     * This is the only path here outside api/1.0/projectInfo: codetable/getCode is appended
     * directly to BASE_URL.
     */
    public static String GETCODE = BASE_URL + "codetable/getCode";
    public static String QUERY_TRANSFER_USERS=BASE_URL+"api/1.0/projectInfo/queryTransferUsers";

}
