/*
 * A stored offline patrol task of a point (one row per task, user and project): schedule and
 * counters that the offline point list and the interval countdown are computed from.
 */
package com.bradedex.housekeeper.patrol.db;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bradedex.housekeeper.patrol.bean.OfflinePatrolBean;

@DatabaseTable
public class DBPatrolPointBean extends BaseDBBean {

    public DBPatrolPointBean() {
    }

    public DBPatrolPointBean(OfflinePatrolBean bean) {
        this.taskId = bean.getId();
        this.dotId = bean.getDotId();
        this.dotName = bean.getDotName();
        this.proId = bean.getProId();
        this.lastTime = bean.getLastTime();
        this.endTime = bean.getEndTime();
        this.intervalPeriod = bean.getIntervalPeriod();
        this.intervalType = bean.getIntervalType();
        this.taskNumber = bean.getTaskNumber();
        this.nowNumber = bean.getNowNumber();
        this.status = bean.getStatus();
        this.isAppoint = bean.getIsAppoint();
    }

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String proId;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String dotId;
    @DatabaseField
    private String dotName;
    @DatabaseField
    private String lastTime;
    @DatabaseField
    private String endTime;
    @DatabaseField
    private int intervalPeriod;
    @DatabaseField
    private String intervalType;
    @DatabaseField
    private int taskNumber;
    @DatabaseField
    private int nowNumber;
    @DatabaseField
    private int status;
    @DatabaseField
    private int isAppoint;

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

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDotId() {
        return dotId;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIntervalPeriod() {
        return intervalPeriod;
    }

    public void setIntervalPeriod(int intervalPeriod) {
        this.intervalPeriod = intervalPeriod;
    }

    public String getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(String intervalType) {
        this.intervalType = intervalType;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getNowNumber() {
        return nowNumber;
    }

    public void setNowNumber(int nowNumber) {
        this.nowNumber = nowNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }
}
