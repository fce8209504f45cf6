/*
 * Serializable snapshot of one task for the task center. The only constructor copies eight fields
 * from a DBTaskBean, after which the snapshot no longer depends on the database bean. Setters can
 * change any field later. Implementing Serializable lets the snapshot be put in a Bundle or Intent
 * as an extra.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it, and earlier serialized forms then fail to read.
 */
public class TaskCenterBean implements Serializable{

    private String inspectionEndTime;
    /**
     * The constructor does not copy this field, so it stays null until setInspectionBeginTime is
     * called.
     */
    private String inspectionBeginTime;
    private int inspectionPointNum;
    private int execState;
    private String taskName;
    private String startTime;
    private String endTime;
    private String taskId;
    private int pointNum;

    /**
     * dbTaskBean must not be null, because it is dereferenced immediately. There is no no-argument
     * constructor, so every instance starts as a copy of a database task.
     */
    public TaskCenterBean(DBTaskBean dbTaskBean) {
        this.inspectionEndTime=dbTaskBean.getInspectionEndTime();
        this.inspectionPointNum=dbTaskBean.getInspectionPointNum();
        this.execState=dbTaskBean.getExecState();
        this.taskName=dbTaskBean.getTaskName();
        this.startTime=dbTaskBean.getStartTime();
        this.endTime=dbTaskBean.getEndTime();
        this.taskId=dbTaskBean.getTaskId();
        this.pointNum=dbTaskBean.getPointNum();
    }

    public String getInspectionEndTime() {
        return inspectionEndTime;
    }

    public void setInspectionEndTime(String inspectionEndTime) {
        this.inspectionEndTime = inspectionEndTime;
    }

    public String getInspectionBeginTime() {
        return inspectionBeginTime;
    }

    public void setInspectionBeginTime(String inspectionBeginTime) {
        this.inspectionBeginTime = inspectionBeginTime;
    }

    /**
     * The copied count keeps its database value, and 0 when the database field was 0; nothing here
     * checks it against pointNum.
     */
    public int getInspectionPointNum() {
        return inspectionPointNum;
    }

    public void setInspectionPointNum(int inspectionPointNum) {
        this.inspectionPointNum = inspectionPointNum;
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

}
