/*
 * Describes a point level with its project, time window, repeat interval and a count, as a plain
 * record of getters and setters. Nearly all time, period and type values are kept as Strings, and
 * nothing here parses or checks them, so callers must parse them before any comparison or
 * arithmetic. The only numeric fields are clomerateLevelId and count.
 */
package com.bradedex.housekeeper.patrol.bean;

public class PointLevelBean {
    private String id;
    private String dotLevelName;
    /**
     * An int, while id is a String, so the two kinds of id cannot be compared without a
     * conversion.
     */
    private int clomerateLevelId;
    private String proName;
    private String proId;
    private String time;
    /**
     * timeType and intervalType are free text; no allowed values are defined in this class.
     */
    private String timeType;
    private String intervalPeriod;
    private String intervalType;
    /**
     * beginTime and endTime are stored independently, and nothing checks that the begin time comes
     * before the end time.
     */
    private String beginTime;
    private String endTime;
    private String validType;
    /**
     * Typed Object in the field, getter and setter, so it accepts any value, and a reader must
     * check its actual type before using it.
     */
    private Object isUpdated;
    private String isDel;
    private String updatedBy;
    private String updatedTime;

    //次数
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDotLevelName() {
        return dotLevelName;
    }

    public void setDotLevelName(String dotLevelName) {
        this.dotLevelName = dotLevelName;
    }

    public int getClomerateLevelId() {
        return clomerateLevelId;
    }

    public void setClomerateLevelId(int clomerateLevelId) {
        this.clomerateLevelId = clomerateLevelId;
    }

    /**
     * Declared to return Object although a String is stored, so callers need a cast to use it as
     * text; getProId below works the same way.
     */
    public Object getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    /**
     * Reads 0 until set, which cannot be told from a real count of zero.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getIntervalPeriod() {
        return intervalPeriod;
    }

    public void setIntervalPeriod(String intervalPeriod) {
        this.intervalPeriod = intervalPeriod;
    }

    public String getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(String intervalType) {
        this.intervalType = intervalType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public Object getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Object isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
