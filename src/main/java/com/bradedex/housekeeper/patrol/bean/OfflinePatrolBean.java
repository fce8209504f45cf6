/*
 * One offline patrol task of a point: the task header (ids, schedule, counters) and its info,
 * i.e. the point status (dotStatus) and the patrol subject with its check items (subject).
 */
package com.bradedex.housekeeper.patrol.bean;

public class OfflinePatrolBean {

    /** the task id */
    private String id;
    private String dotId;
    private String dotName;
    private String proId;
    private String lastTime;
    private String endTime;
    private int intervalPeriod;
    private String intervalType;
    private int taskNumber;
    private int nowNumber;
    private int status;
    private int isAppoint;
    private InfoBean info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }


    public static class InfoBean {
        private PointDetailBean dotStatus;
        private PointStatusBean subject;

        public PointDetailBean getDotStatus() {
            return dotStatus;
        }

        public void setDotStatus(PointDetailBean dotStatus) {
            this.dotStatus = dotStatus;
        }

        public PointStatusBean getSubject() {
            return subject;
        }

        public void setSubject(PointStatusBean subject) {
            this.subject = subject;
        }

    }
}
