/*
 * A patrol result saved while offline, waiting for PushOfflinePatrolDataService: the result
 * header, its answers as JSON (results) and, when abnormal items were reported, the report fields.
 */
package com.bradedex.housekeeper.patrol.db;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.bean.UploadReportBean;

@DatabaseTable
public class DBSubmitResultBean extends BaseDBBean {

    public DBSubmitResultBean() {
    }

    public DBSubmitResultBean(UploadResultBean bean) {
        this.dotId = bean.getDotId();
        this.taskId = bean.getTaskId();
        this.netStatus = bean.getNetStatus();
        this.reactionTime = bean.getReactionTime();
        this.standardId = bean.getStandardId();
        this.completeLocation = bean.getCompleteLocation();
        this.userName = bean.getUserName();
        this.userId = bean.getUserId();
        this.projectId = bean.getProjectId();
        this.categoryId = bean.getCategoryId();
        this.categoryName = bean.getCategoryName();
        this.position = bean.getPosition();
        this.proName = bean.getProName();
        this.regionId = bean.getRegionId();
        this.regionName = bean.getRegionName();
        this.isAppoint = bean.getIsAppoint();
        UploadReportBean report = bean.getSubReportDto();
        this.hasReport = report != null;
        if (report != null) {
            this.reportPhone = report.getPhone();
            this.reportPointId = report.getPointId();
            this.reportProId = report.getProId();
            this.reportProjectId = report.getProjectId();
            this.reportUserId = report.getUserId();
            this.reportUserName = report.getUserName();
            this.reportRoleIds = report.getRoleIds();
            this.reportSubjectId = report.getSubjectId();
            this.reportRemark = report.getRemark();
            this.reportDeviceImage = report.getDeviceImage();
            this.reportSceneId = report.getSceneId();
        }
    }

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String dotId;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private int netStatus;
    @DatabaseField
    private String reactionTime;
    @DatabaseField
    private String standardId;
    @DatabaseField
    private String completeLocation;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String projectId;
    @DatabaseField
    private String categoryId;
    @DatabaseField
    private String categoryName;
    @DatabaseField
    private String position;
    @DatabaseField
    private String proName;
    @DatabaseField
    private String regionId;
    @DatabaseField
    private String regionName;
    @DatabaseField
    private int isAppoint;
    /** the answers (UploadResultBean.DetailsVOSBean list) as JSON */
    @DatabaseField
    private String results;
    @DatabaseField
    private boolean hasReport;
    @DatabaseField
    private String reportPhone;
    @DatabaseField
    private String reportPointId;
    @DatabaseField
    private String reportProId;
    @DatabaseField
    private String reportProjectId;
    @DatabaseField
    private String reportUserId;
    @DatabaseField
    private String reportUserName;
    @DatabaseField
    private String reportRoleIds;
    @DatabaseField
    private String reportSubjectId;
    @DatabaseField
    private String reportRemark;
    @DatabaseField
    private String reportDeviceImage;
    @DatabaseField
    private String reportSceneId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public String getReactionTime() {
        return reactionTime;
    }

    public void setReactionTime(String reactionTime) {
        this.reactionTime = reactionTime;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getCompleteLocation() {
        return completeLocation;
    }

    public void setCompleteLocation(String completeLocation) {
        this.completeLocation = completeLocation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public boolean isHasReport() {
        return hasReport;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public String getReportPhone() {
        return reportPhone;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    public String getReportPointId() {
        return reportPointId;
    }

    public void setReportPointId(String reportPointId) {
        this.reportPointId = reportPointId;
    }

    public String getReportProId() {
        return reportProId;
    }

    public void setReportProId(String reportProId) {
        this.reportProId = reportProId;
    }

    public String getReportProjectId() {
        return reportProjectId;
    }

    public void setReportProjectId(String reportProjectId) {
        this.reportProjectId = reportProjectId;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public String getReportRoleIds() {
        return reportRoleIds;
    }

    public void setReportRoleIds(String reportRoleIds) {
        this.reportRoleIds = reportRoleIds;
    }

    public String getReportSubjectId() {
        return reportSubjectId;
    }

    public void setReportSubjectId(String reportSubjectId) {
        this.reportSubjectId = reportSubjectId;
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark;
    }

    public String getReportDeviceImage() {
        return reportDeviceImage;
    }

    public void setReportDeviceImage(String reportDeviceImage) {
        this.reportDeviceImage = reportDeviceImage;
    }

    public String getReportSceneId() {
        return reportSceneId;
    }

    public void setReportSceneId(String reportSceneId) {
        this.reportSceneId = reportSceneId;
    }
}
