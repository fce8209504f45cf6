/*
 * Maps a task row in an ORMLite table, with one column per annotated field and an id the database
 * generates. A row is built in one of two ways: ORMLite uses the no-argument constructor when it
 * reads rows, and the copy constructor builds one from an OfflineTaskBean. The copy constructor
 * takes the user id and project id from the running application rather than from the source bean.
 * Column names default to the field names, so renaming a field changes the stored schema.
 */
package com.bradedex.housekeeper.sbxj.bean.database;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineTaskBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;

@DatabaseTable
public class DBTaskBean extends BaseDBBean {

    /**
     * Assigned by the database when a new row is inserted, so rows built from an OfflineTaskBean
     * leave it unset.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Filled by the copy constructor from MyApplication.getUserId_2(), so each row records the
     * user who was signed in when it was built.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private String inspectionEndTime;
    @DatabaseField
    private String timeStandard;
    @DatabaseField
    private String projectId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTimeStandard() {
        return timeStandard;
    }

    public void setTimeStandard(String timeStandard) {
        this.timeStandard = timeStandard;
    }

    public int getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(int inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    @DatabaseField
    private String projectName;//项目名称

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @DatabaseField
    private int unInspectionNum;

    public int getUnInspectionNum() {
        return unInspectionNum;
    }

    public void setUnInspectionNum(int unInspectionNum) {
        this.unInspectionNum = unInspectionNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInspectionEndTime() {
        return inspectionEndTime;
    }

    public void setInspectionEndTime(String inspectionEndTime) {
        this.inspectionEndTime = inspectionEndTime;
    }

    public int getInspectionPointNum() {
        return inspectionPointNum;
    }

    public void setInspectionPointNum(int inspectionPointNum) {
        this.inspectionPointNum = inspectionPointNum;
    }

    public String getInspectionStartTime() {
        return inspectionStartTime;
    }

    public void setInspectionStartTime(String inspectionStartTime) {
        this.inspectionStartTime = inspectionStartTime;
    }

    public int getExecState() {
        return execState;
    }

    public void setExecState(int execState) {
        this.execState = execState;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getAssignState() {
        return assignState;
    }

    public void setAssignState(int assignState) {
        this.assignState = assignState;
    }

    public String getExecStartTime() {
        return execStartTime;
    }

    public void setExecStartTime(String execStartTime) {
        this.execStartTime = execStartTime;
    }

    /**
     * Copies every scalar from the offline bean except inspectionStartTime, which stays null until
     * setInspectionStartTime is called. The points list is not copied either, because this table
     * has no column for it.
     */
    public DBTaskBean(OfflineTaskBean offlineTaskBean) {
        this.userId = MyApplication.getUserId_2();
        // TextUtils.isEmpty is true for both null and a zero-length string, so a null end time is
        // stored as "" and any non-empty value is kept as it is.
        this.inspectionEndTime = TextUtils.isEmpty(offlineTaskBean.getInspectionEndTime()) ? "" : offlineTaskBean.getInspectionEndTime();
        this.inspectionPointNum = offlineTaskBean.getInspectionPointNum();
        this.execState = offlineTaskBean.getExecState();
        this.taskName = offlineTaskBean.getTaskName();
        this.startTime = offlineTaskBean.getStartTime();
        this.endTime = offlineTaskBean.getEndTime();
        this.taskId = offlineTaskBean.getTaskId();
        this.pointNum = offlineTaskBean.getPointNum();
        this.assignState = offlineTaskBean.getAssignState();
        this.inspectionNum = offlineTaskBean.getInspectionNum();
        this.unInspectionNum = offlineTaskBean.getUnInspectionNum();
        this.projectName = offlineTaskBean.getProjectName();
        // The project id comes from the signed-in user's getLeftOrgId(), not from offlineTaskBean,
        // so the same bean saved under two different users gets two different project ids; the
        // result of getUserInfo is used without a check.
        this.projectId = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId();
        this.timeStandard = offlineTaskBean.getTimeStandard();
        this.execStartTime = offlineTaskBean.getExecStartTime();
    }

    /**
     * ORMLite creates objects through this no-argument constructor when it reads rows, so it must
     * stay even though it sets nothing.
     */
    public DBTaskBean() {
    }

    /**
     * These columns are declared after the methods but are mapped the same way as the ones above;
     * an int column holds 0 when the source bean never set it.
     */
    @DatabaseField
    private String inspectionStartTime;
    @DatabaseField
    private int inspectionPointNum;
    @DatabaseField
    private int execState;
    @DatabaseField
    private String taskName;
    @DatabaseField
    private String startTime;
    @DatabaseField
    private String endTime;
    @DatabaseField
    private String execStartTime;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private int pointNum;
    @DatabaseField
    private int assignState;
    @DatabaseField
    private int inspectionNum;
}
