/*
 * Carries one problem report being submitted: the place and type of work it concerns, how it is
 * reported, project and task identifiers, the reporter's name and phone, the report text, a score,
 * picked media files and ids to delete. It also holds local flags for whether its upload succeeded
 * or failed. It shares the check item id, worker id, files, filesId, task id and marks with the
 * check item submission bean, but keeps its text under checkReportContent and its marks as an int.
 * Every member is a plain accessor pair with no checks.
 */
package com.bradedex.housekeeper.pzxj.entity.params;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class ReportCommitDataBean implements Serializable {
    private String reportLocalName;//报告名称

    /**
     * The field and its accessors keep the spelling reportLoacId, so callers must use
     * getReportLoacId and setReportLoacId.
     */
    private String reportLoacId;//工作地点id

    private String reportCategoryId;//工作类型id

    private String reportCategory;//工作类型

    private String reportType;//提报方式

    private String workProjectName;//项目名称

    private int workProjectTaskId;//巡查id

    private String categoryName;//上报分类名称

    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this bean's files.
     */
    private List<LocalMedia> files;//工作任务上传的图片

    private String filesId;//用来删除的id，逗号隔开
    private int checkItemId;//任务环节id
    private String checkUserId;//工作人员id
    /**
     * The reporter name and phone are plain strings with no format check and stay null until set.
     */
    private String reportUserName;
    private String reportUserPhone;
    private String checkReportContent;//工作报告内容
    /**
     * An int, so no fractional score can be kept here; a double score from the check item bean
     * must be converted by the caller before it is passed to setMarks, and any fraction is lost.
     */
    private int marks;//工作成绩
    /**
     * Stored as a String, like the field of the same name on a work detail row.
     */
    private String thirdProjectId;
    /**
     * Both flags start false and are set independently; nothing here keeps them exclusive.
     */
    private boolean isUploadSuccess;
    private boolean isUploadFail;

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public void setUploadFail(boolean uploadFail) {
        isUploadFail = uploadFail;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public String getReportCategory() {
        return reportCategory;
    }

    public void setReportCategory(String reportCategory) {
        this.reportCategory = reportCategory;
    }

    public String getReportLocalName() {
        return reportLocalName;
    }

    public void setReportLocalName(String reportLocalName) {
        this.reportLocalName = reportLocalName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<LocalMedia> getFiles() {
        return files;
    }

    public void setFiles(List<LocalMedia> files) {
        this.files = files;
    }

    public int getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCheckReportContent() {
        return checkReportContent;
    }

    public void setCheckReportContent(String checkReportContent) {
        this.checkReportContent = checkReportContent;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getFilesId() {
        return filesId;
    }

    public void setFilesId(String filesId) {
        this.filesId = filesId;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public String getReportCategoryId() {
        return reportCategoryId;
    }

    public void setReportCategoryId(String reportCategoryId) {
        this.reportCategoryId = reportCategoryId;
    }

    public String getReportLoacId() {
        return reportLoacId;
    }

    public void setReportLoacId(String reportLoacId) {
        this.reportLoacId = reportLoacId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public String getReportUserPhone() {
        return reportUserPhone;
    }

    public void setReportUserPhone(String reportUserPhone) {
        this.reportUserPhone = reportUserPhone;
    }

    public String getThirdProjectId() {
        return thirdProjectId;
    }

    public void setThirdProjectId(String thirdProjectId) {
        this.thirdProjectId = thirdProjectId;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public void setWorkProjectName(String workProjectName) {
        this.workProjectName = workProjectName;
    }

    public int getWorkProjectTaskId() {
        return workProjectTaskId;
    }

    public void setWorkProjectTaskId(int workProjectTaskId) {
        this.workProjectTaskId = workProjectTaskId;
    }


}
