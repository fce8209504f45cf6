/*
 * A point of a downloaded task kept on the phone (one row per user, project, task and point);
 * state 1 once its check was submitted.
 */
package com.bradedex.housekeeper.sbxj.bean.database;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflinePointBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DBPointBean extends BaseDBBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String projectId;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String taskName;
    @DatabaseField
    private String pointId;
    @DatabaseField
    private String pointName;
    @DatabaseField
    private String nfcCode;
    @DatabaseField
    private String position;
    @DatabaseField
    private String managerName;
    @DatabaseField
    private int state;
    @DatabaseField
    private int unPetrolNum;

    public DBPointBean() {
    }

    public DBPointBean(String taskId, OfflinePointBean pointBean) {
        this.userId = MyApplication.getUserId_2();
        this.projectId = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId();
        this.taskId = taskId;
        this.pointId = pointBean.getPointId();
        this.pointName = pointBean.getPointName();
        this.nfcCode = pointBean.getNfcCode();
        this.position = pointBean.getPosition();
        this.managerName = pointBean.getManagerName();
        this.state = pointBean.getState();
        this.unPetrolNum = pointBean.getUnPetrolNum();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getNfcCode() {
        return nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnPetrolNum() {
        return unPetrolNum;
    }

    public void setUnPetrolNum(int unPetrolNum) {
        this.unPetrolNum = unPetrolNum;
    }
}
