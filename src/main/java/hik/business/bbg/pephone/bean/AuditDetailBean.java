/*
 * Holds the full detail of one audited problem, the type requestAuditDetail in PesApiV_1_1
 * returns. It carries camera and organisation data, score and status, three CaptureBean picture
 * lists, a list of problem descriptions, and the processing history in recordList. Every member is
 * a plain field with a getter and setter and no logic, so any rule about the values is kept by
 * whatever fills or reads the bean.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class AuditDetailBean {

    private String taskName;
    /**
     * A primitive int with no named constants here. When it is never set it reads 0, which cannot
     * be told apart from an explicit 0; the same holds for score, cameraType and problemStatus.
     */
    private int isReform;//是否整改
    private String cameraName;//摄像头名称
    private String cameraUuid;
    private String problemUuid;
    private String orgName;
    private String sourceName;
    private String evaluateTime;
    private List<RecordListBean> recordList;
    private String reformComment;//整改信息
    private String sourceType;
    private String evaluateItem;
    private String reformerName;
    /**
     * An int here, while AuditResultBean and RecordListBean.PictureDetailBean keep
     * presetPointIndex as a String, so matching a preset across these beans needs a conversion.
     */
    private int presetPointIndex;
    private int score;
    private String auditorName;
    private int cameraType;
    private String problemStatusName;
    /**
     * The numeric status sits beside problemStatusName, and nothing keeps the two in step: setting
     * one leaves the other as it was.
     */
    private int problemStatus;
    /**
     * A single String; nothing in this bean checks or decodes its content, so decoding and any
     * failure of it happen in the reader.
     */
    private String base64PictureData;
    /**
     * Exposed as isHasPrivilege rather than getHasPrivilege, and false until set.
     */
    private boolean hasPrivilege;
    /**
     * jkPicUrl, reformPicUrl and patrolPicUrl share the element type CaptureBean and differ only
     * by field, so a reader must pick the list that matches the picture group it shows.
     */
    private List<CaptureBean> jkPicUrl;
    private List<CaptureBean> reformPicUrl;
    private List<CaptureBean> patrolPicUrl;
    private List<String> problemDescList;

    /**
     * Returns the stored list itself rather than a copy. It is null if never set, and changes a
     * caller makes to it also change this bean; the other list getters behave the same.
     */
    public List<CaptureBean> getJkPicUrl() {
        return jkPicUrl;
    }

    public void setJkPicUrl(List<CaptureBean> jkPicUrl) {
        this.jkPicUrl = jkPicUrl;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getBase64PictureData() {
        return base64PictureData;
    }

    public void setBase64PictureData(String base64PictureData) {
        this.base64PictureData = base64PictureData;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public String getCameraUuid() {
        return cameraUuid;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public String getEvaluateItem() {
        return evaluateItem;
    }

    public void setEvaluateItem(String evaluateItem) {
        this.evaluateItem = evaluateItem;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public boolean isHasPrivilege() {
        return hasPrivilege;
    }

    public void setHasPrivilege(boolean hasPrivilege) {
        this.hasPrivilege = hasPrivilege;
    }

    public int getIsReform() {
        return isReform;
    }

    public void setIsReform(int isReform) {
        this.isReform = isReform;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(int presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    public int getProblemStatus() {
        return problemStatus;
    }

    public void setProblemStatus(int problemStatus) {
        this.problemStatus = problemStatus;
    }

    public String getProblemStatusName() {
        return problemStatusName;
    }

    public void setProblemStatusName(String problemStatusName) {
        this.problemStatusName = problemStatusName;
    }

    public String getProblemUuid() {
        return problemUuid;
    }

    public void setProblemUuid(String problemUuid) {
        this.problemUuid = problemUuid;
    }

    public String getReformComment() {
        return reformComment;
    }

    public void setReformComment(String reformComment) {
        this.reformComment = reformComment;
    }

    public String getReformerName() {
        return reformerName;
    }

    public void setReformerName(String reformerName) {
        this.reformerName = reformerName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public List<CaptureBean> getPatrolPicUrl() {
        return patrolPicUrl;
    }

    public void setPatrolPicUrl(List<CaptureBean> patrolPicUrl) {
        this.patrolPicUrl = patrolPicUrl;
    }

    public List<String> getProblemDescList() {
        return problemDescList;
    }

    public void setProblemDescList(List<String> problemDescList) {
        this.problemDescList = problemDescList;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public List<CaptureBean> getReformPicUrl() {
        return reformPicUrl;
    }

    public void setReformPicUrl(List<CaptureBean> reformPicUrl) {
        this.reformPicUrl = reformPicUrl;
    }

    /**
     * One entry of recordList. Entries stay in the order the setter received, since nothing here
     * sorts them, and handleTime is a String rather than a parsed time.
     */
    public static class RecordListBean {

        private String ccPersonName;//抄送人
        private String comment;//留言
        private String handlePerson;//申报人
        private String handleTime;//申报时间
        private int processType;//流程走到哪一步
        private String reformerName;//整改人
        /**
         * Null until set; each element links a picture to a camera and preset.
         */
        private List<PictureDetailBean> pictureDetail;

        public String getCcPersonName() {
            return ccPersonName;
        }

        public void setCcPersonName(String ccPersonName) {
            this.ccPersonName = ccPersonName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getHandlePerson() {
            return handlePerson;
        }

        public void setHandlePerson(String handlePerson) {
            this.handlePerson = handlePerson;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public List<PictureDetailBean> getPictureDetail() {
            return pictureDetail;
        }

        public void setPictureDetail(List<PictureDetailBean> pictureDetail) {
            this.pictureDetail = pictureDetail;
        }

        public int getProcessType() {
            return processType;
        }

        public void setProcessType(int processType) {
            this.processType = processType;
        }

        public String getReformerName() {
            return reformerName;
        }

        public void setReformerName(String reformerName) {
            this.reformerName = reformerName;
        }

        /**
         * presetPointIndex is a String here but an int in the enclosing AuditDetailBean, so
         * compare the two only after converting one of them.
         */
        public static class PictureDetailBean {

            private String cameraUuid;
            private String pictureUrl;
            private String presetPointIndex;

            public String getCameraUuid() {
                return cameraUuid;
            }

            public void setCameraUuid(String cameraUuid) {
                this.cameraUuid = cameraUuid;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getPresetPointIndex() {
                return presetPointIndex;
            }

            public void setPresetPointIndex(String presetPointIndex) {
                this.presetPointIndex = presetPointIndex;
            }
        }
    }

}
