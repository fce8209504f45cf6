/*
 * The stored status of a point for an offline task, looked up by its NFC tag when a point is
 * scanned without network.
 */
package com.bradedex.housekeeper.patrol.db;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;

@DatabaseTable
public class DBPointDetailBean extends BaseDBBean {

    public DBPointDetailBean() {
    }

    public DBPointDetailBean(PointDetailBean bean) {
        this.taskId = bean.getId();
        this.dotName = bean.getDotName();
        this.nfc = bean.getNfc();
        this.isAppoint = bean.getIsAppoint();
        this.taskNumber = bean.getTaskNumber();
        this.nowNumber = bean.getNowNumber();
        this.status = bean.getStatus();
        this.lastTime = bean.getLastTime();
        this.targetTime = String.valueOf(bean.getTargetTime());
    }

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String dotId;
    @DatabaseField
    private String dotName;
    @DatabaseField
    private String nfc;
    @DatabaseField
    private int isAppoint;
    @DatabaseField
    private int taskNumber;
    @DatabaseField
    private int nowNumber;
    @DatabaseField
    private int status;
    @DatabaseField
    private String lastTime;
    @DatabaseField
    private String targetTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getNfc() {
        return nfc;
    }

    public void setNfc(String nfc) {
        this.nfc = nfc;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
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

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }
}
