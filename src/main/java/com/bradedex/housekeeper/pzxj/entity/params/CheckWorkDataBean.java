/*
 * Carries one check item's work submission: its score, item and task ids, worker id, report text,
 * action status, picked media files and a comma-separated string of ids to delete. It also holds
 * local flags for the upload outcome and for whether the entry may be deleted. All members are
 * plain fields with accessors, so any rule about which fields must be set before an upload lies
 * with the callers.
 */
package com.bradedex.housekeeper.pzxj.entity.params;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class CheckWorkDataBean implements Serializable {

    /**
     * Stored as a double here, while the report bean in the same package stores its marks as an
     * int.
     */
    private double marks;//工作成绩
    private int checkItemId;//任务环节id
    /**
     * Null until set; serializing this bean also serializes each element of the list, so its
     * contents must be serializable.
     */
    private List<LocalMedia> files;//工作任务上传的图片
    private String checkUserId;//工作人员id
    /**
     * Kept as one string; nothing here splits it or checks the separators.
     */
    private String filesId;//用来删除的id，逗号隔开
    private String reportContent;//工作报告内容
    private int actionStatus;//工作状态
    private int workProjectTaskId;//巡查id
    private String checkItemName;//本地使用用来匹配名称

    /**
     * The two upload flags are independent booleans that both start false; nothing here stops both
     * from being true at once.
     */
    private boolean isUploadSuccess;
    private boolean isUploadFail;
    /**
     * Defaults to false, so an entry counts as not deletable until a caller sets it.
     */
    private boolean canDelete;

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public void setUploadFail(boolean uploadFail) {
        isUploadFail = uploadFail;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public List<LocalMedia> getFiles() {
        return files;
    }

    public String  getCheckItemName() {
        return checkItemName;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public void setFiles(List<LocalMedia> files) {
        this.files = files;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public int getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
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

    public double getMarks() {
        return marks;
    }

    public void setMarks(double marks) {
        this.marks = marks;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public int getWorkProjectTaskId() {
        return workProjectTaskId;
    }

    public void setWorkProjectTaskId(int workProjectTaskId) {
        this.workProjectTaskId = workProjectTaskId;
    }
}
