/*
 * Models a response envelope (code, request id, success flag, redirect value and error list) whose
 * payload nests as DataBean, then ResultDataBean, then a list of ProjectStageInfoBean entries, one
 * per stage. A reader walks getData(), then getResultData(), then either a summary count or
 * getProjectStageInfo(), and any link may be null if it was never set. All of these classes are
 * plain holders with no logic. Values are stored and returned as given, primitives default to 0 or
 * false, and fields typed Object accept any value.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the envelope itself fails with NotSerializableException, so to persist or
 * pass stage data that way, serialize the ProjectStageInfoBean entries instead.
 */
public class UndertakeStateBean {

    /**
     * An unset code reads as 0 because the field is a primitive int, so 0 cannot signal that the
     * code is missing.
     */
    private int code;
    private DataBean data;
    private Object redirectUrl;
    private String requestId;
    /**
     * Defaults to false, so a response that never sets this field is treated the same as one that
     * reports failure.
     */
    private boolean serviceSuccess;
    /**
     * This is a wildcard list: elements come back as Object, and the setter can store a list of
     * any type.
     */
    private List<?> errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null if no payload was set, so callers must check the result before calling
     * getResultData().
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public List<?> getErrors() {
        return errors;
    }

    public void setErrors(List<?> errors) {
        this.errors = errors;
    }

    /**
     * This static nested type shares its name and its single resultData field with
     * QuestionBean.DataBean yet is a distinct class. The two are not interchangeable, so imports
     * must pick the right one.
     */
    public static class DataBean {

        private ResultDataBean resultData;

        public ResultDataBean getResultData() {
            return resultData;
        }

        public void setResultData(ResultDataBean resultData) {
            this.resultData = resultData;
        }

        /**
         * Also static, so it can be built on its own without an enclosing instance.
         */
        public static class ResultDataBean {

            /**
             * The three summary counts are Object rather than int, so unlike flowRunningNum they
             * can be null. A reader must check the runtime type, for example Number or String,
             * before using one as a number.
             */
            private Object defectNum;
            private Object documentNum;
            private Object fileNum;
            /**
             * As a primitive int, an absent value reads as 0.
             */
            private int flowRunningNum;
            private Object projectNo;
            /**
             * May be null when nothing was set; an empty list and a null list are different states
             * that callers should handle separately.
             */
            private List<ProjectStageInfoBean> projectStageInfo;

            public Object getDefectNum() {
                return defectNum;
            }

            public void setDefectNum(Object defectNum) {
                this.defectNum = defectNum;
            }

            public Object getDocumentNum() {
                return documentNum;
            }

            public void setDocumentNum(Object documentNum) {
                this.documentNum = documentNum;
            }

            public Object getFileNum() {
                return fileNum;
            }

            public void setFileNum(Object fileNum) {
                this.fileNum = fileNum;
            }

            public int getFlowRunningNum() {
                return flowRunningNum;
            }

            public void setFlowRunningNum(int flowRunningNum) {
                this.flowRunningNum = flowRunningNum;
            }

            public Object getProjectNo() {
                return projectNo;
            }

            public void setProjectNo(Object projectNo) {
                this.projectNo = projectNo;
            }

            public List<ProjectStageInfoBean> getProjectStageInfo() {
                return projectStageInfo;
            }

            /**
             * Stores the given list by reference with no copy, so later edits to that list are
             * seen through getProjectStageInfo(), and the reverse also holds.
             */
            public void setProjectStageInfo(List<ProjectStageInfoBean> projectStageInfo) {
                this.projectStageInfo = projectStageInfo;
            }

            /**
             * This type is Serializable on its own, so each entry can be written out
             * independently. Its fields are all String or Object, so serialization succeeds only
             * if whatever sits in the Object fields is serializable too.
             */
            public static class ProjectStageInfoBean implements Serializable {

                /**
                 * The building, company and project text fields are stored verbatim, with no
                 * trimming and no special handling of empty strings.
                 */
                private String buildingInfo;
                private String cityCompanyName;
                /**
                 * createTime and createUser are Object while handoverTime is a String, so the time
                 * fields here do not share one type, and a caller comparing them must convert each
                 * one separately.
                 */
                private Object createTime;
                private Object createUser;
                /**
                 * Free-form text with no enforced set of allowed values.
                 */
                private String dataType;
                /**
                 * Five deadline/status pairs follow: document transfer, enter check, house
                 * transfer comment, initial meeting and pre-comment. Both halves of each pair are
                 * Strings, so judging lateness means parsing the deadline and reading the status
                 * as text, and this class does neither.
                 */
                private String documentTransferDeadline;
                private String documentTransferStatus;
                /**
                 * Set independently of enterCheckStatus, so nothing ties a status to its deadline.
                 */
                private String enterCheckDeadline;
                private String enterCheckStatus;
                private String handoverTime;
                /**
                 * As with the other pairs, the deadline and the status have separate setters, and
                 * setting one never changes the other.
                 */
                private String houseTransferCommentDeadline;
                private String houseTransferCommentStatus;
                private String initialMeetingDeadline;
                private String initialMeetingStatus;
                /**
                 * Has the same deadline/status shape as the other steps; nothing here orders the
                 * steps or requires one to finish before the next.
                 */
                private String preCommentDeadline;
                private String preCommentStatus;
                /**
                 * The id and the display name are separate fields with no link enforced between
                 * them, so updating one leaves the other unchanged.
                 */
                private String projectManagerId;
                private String projectManagerName;
                private String projectName;
                private String projectNo;
                /**
                 * Both flag fields are Object, so they may hold any type or null, and code reading
                 * them cannot assume a boolean or a String.
                 */
                private Object projectStageFlag;
                private String regionalCompanyName;
                private Object stageFlag;
                /**
                 * stageId and stageNo are both Strings stored independently, and nothing here
                 * ensures they refer to the same stage.
                 */
                private String stageId;
                private String stageNo;
                /**
                 * updateTime and updateUser follow the same Object typing as the create fields.
                 */
                private Object updateTime;
                private Object updateUser;
                /**
                 * validFlag is also Object, so its only default is null, and nothing here treats
                 * any value as valid or invalid.
                 */
                private Object validFlag;

                public String getBuildingInfo() {
                    return buildingInfo;
                }

                public void setBuildingInfo(String buildingInfo) {
                    this.buildingInfo = buildingInfo;
                }

                public String getCityCompanyName() {
                    return cityCompanyName;
                }

                public void setCityCompanyName(String cityCompanyName) {
                    this.cityCompanyName = cityCompanyName;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public Object getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(Object createUser) {
                    this.createUser = createUser;
                }

                public String getDataType() {
                    return dataType;
                }

                public void setDataType(String dataType) {
                    this.dataType = dataType;
                }

                public String getDocumentTransferDeadline() {
                    return documentTransferDeadline;
                }

                public void setDocumentTransferDeadline(String documentTransferDeadline) {
                    this.documentTransferDeadline = documentTransferDeadline;
                }

                public String getDocumentTransferStatus() {
                    return documentTransferStatus;
                }

                public void setDocumentTransferStatus(String documentTransferStatus) {
                    this.documentTransferStatus = documentTransferStatus;
                }

                public String getEnterCheckDeadline() {
                    return enterCheckDeadline;
                }

                public void setEnterCheckDeadline(String enterCheckDeadline) {
                    this.enterCheckDeadline = enterCheckDeadline;
                }

                public String getEnterCheckStatus() {
                    return enterCheckStatus;
                }

                public void setEnterCheckStatus(String enterCheckStatus) {
                    this.enterCheckStatus = enterCheckStatus;
                }

                public String getHandoverTime() {
                    return handoverTime;
                }

                public void setHandoverTime(String handoverTime) {
                    this.handoverTime = handoverTime;
                }

                public String getHouseTransferCommentDeadline() {
                    return houseTransferCommentDeadline;
                }

                public void setHouseTransferCommentDeadline(String houseTransferCommentDeadline) {
                    this.houseTransferCommentDeadline = houseTransferCommentDeadline;
                }

                public String getHouseTransferCommentStatus() {
                    return houseTransferCommentStatus;
                }

                public void setHouseTransferCommentStatus(String houseTransferCommentStatus) {
                    this.houseTransferCommentStatus = houseTransferCommentStatus;
                }

                public String getInitialMeetingDeadline() {
                    return initialMeetingDeadline;
                }

                public void setInitialMeetingDeadline(String initialMeetingDeadline) {
                    this.initialMeetingDeadline = initialMeetingDeadline;
                }

                public String getInitialMeetingStatus() {
                    return initialMeetingStatus;
                }

                public void setInitialMeetingStatus(String initialMeetingStatus) {
                    this.initialMeetingStatus = initialMeetingStatus;
                }

                public String getPreCommentDeadline() {
                    return preCommentDeadline;
                }

                public void setPreCommentDeadline(String preCommentDeadline) {
                    this.preCommentDeadline = preCommentDeadline;
                }

                public String getPreCommentStatus() {
                    return preCommentStatus;
                }

                public void setPreCommentStatus(String preCommentStatus) {
                    this.preCommentStatus = preCommentStatus;
                }

                public String getProjectManagerId() {
                    return projectManagerId;
                }

                public void setProjectManagerId(String projectManagerId) {
                    this.projectManagerId = projectManagerId;
                }

                public String getProjectManagerName() {
                    return projectManagerName;
                }

                public void setProjectManagerName(String projectManagerName) {
                    this.projectManagerName = projectManagerName;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public String getProjectNo() {
                    return projectNo;
                }

                public void setProjectNo(String projectNo) {
                    this.projectNo = projectNo;
                }

                public Object getProjectStageFlag() {
                    return projectStageFlag;
                }

                public void setProjectStageFlag(Object projectStageFlag) {
                    this.projectStageFlag = projectStageFlag;
                }

                public String getRegionalCompanyName() {
                    return regionalCompanyName;
                }

                public void setRegionalCompanyName(String regionalCompanyName) {
                    this.regionalCompanyName = regionalCompanyName;
                }

                public Object getStageFlag() {
                    return stageFlag;
                }

                public void setStageFlag(Object stageFlag) {
                    this.stageFlag = stageFlag;
                }

                public String getStageId() {
                    return stageId;
                }

                public void setStageId(String stageId) {
                    this.stageId = stageId;
                }

                public String getStageNo() {
                    return stageNo;
                }

                public void setStageNo(String stageNo) {
                    this.stageNo = stageNo;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(Object updateUser) {
                    this.updateUser = updateUser;
                }

                /**
                 * Returns the stored reference unchanged, so callers must check its type before
                 * casting.
                 */
                public Object getValidFlag() {
                    return validFlag;
                }

                /**
                 * Accepts any object, including null, with no conversion.
                 */
                public void setValidFlag(Object validFlag) {
                    this.validFlag = validFlag;
                }
            }
        }
    }
}
