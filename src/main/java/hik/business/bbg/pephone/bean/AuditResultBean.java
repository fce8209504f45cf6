/*
 * Holds one summary row of an audited problem, with the camera, organisation, score, status and
 * source fields that AuditDetailBean also carries. It adds coverUrl, shortTime and reportTimes,
 * which the detail bean lacks. There is no logic: each getter returns the stored value and each
 * setter replaces it.
 */
package hik.business.bbg.pephone.bean;

public class AuditResultBean {

    private String taskName;
    private int isReform;
    private String cameraName;
    private String cameraUuid;
    private String problemUuid;
    private String orgName;
    private String evaluateTime;
    private String reformComment;
    private String sourceType;
    private String reformerName;//整改人
    /**
     * A String here but an int in AuditDetailBean, so a value moved between the two beans must be
     * parsed or formatted.
     */
    private String presetPointIndex;
    private int score;
    private String auditorName;
    private int cameraType;//摄像头类型
    private String coverUrl;//封面图片
    /**
     * A second time String beside evaluateTime; nothing here derives one from the other, so each
     * must be set on its own.
     */
    private String shortTime;
    private String problemStatusName;//问题状态
    /**
     * A primitive count, so it reads 0 both when nothing was reported and when the value was never
     * set.
     */
    private int reportTimes;
    /**
     * Paired with problemStatusName but not kept in step with it; updating one leaves the other
     * unchanged.
     */
    private int problemStatus;
    private String sourceName;//来源模块
    private String evaluateItem;//巡检项目

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public String getPresetPointIndex() {
        return presetPointIndex;
    }

    public void setPresetPointIndex(String presetPointIndex) {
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

    public int getReportTimes() {
        return reportTimes;
    }

    public void setReportTimes(int reportTimes) {
        this.reportTimes = reportTimes;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getShortTime() {
        return shortTime;
    }

    public void setShortTime(String shortTime) {
        this.shortTime = shortTime;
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
}
