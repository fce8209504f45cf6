/*
 * Describes one patrol point within a task, built either empty or copied from a DBPointDetailBean.
 * The copying constructor takes every field over as is except the target time, which arrives as a
 * String and is turned into a long here. When that text is not made up only of digits, or is
 * empty, the target time falls back to 0.
 */
package com.bradedex.housekeeper.patrol.bean;

import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PointDetailBean {
    /**
     * 所属任务
     */
    private String id;
    private String dotName;
    /**
     * nfc
     */
    private String nfc;
    /**
     * isAppoint
     */
    private int isAppoint;
    /**
     * taskNumber
     */
    private int taskNumber;
    /**
     * 现在巡更次数
     */
    private int nowNumber;
    /**
     * 任务状态，0未提交，1已提交
     */
    private int status;
    /**
     * 最后一次打卡时间
     */
    private String lastTime;
    /**
     * 0 serves both as the value after the no-argument constructor and as the fallback for
     * unusable text, so a stored 0 does not say which case happened.
     */
    private long targetTime;


    /**
     * Leaves every field at its default: null Strings and zero numbers.
     */
    public PointDetailBean() {

    }

    public PointDetailBean(DBPointDetailBean pointBean) {
        // The id field is filled from the stored row's task id.
        this.id = pointBean.getTaskId();
        this.dotName = pointBean.getDotName();
        this.nfc = pointBean.getNfc();
        this.status = pointBean.getStatus();
        this.isAppoint = pointBean.getIsAppoint();
        this.taskNumber = pointBean.getTaskNumber();
        this.nowNumber = pointBean.getNowNumber();
        this.lastTime = pointBean.getLastTime();
        // 非数字或空的时间按 0 处理
        String targetTime = pointBean.getTargetTime() != null && isNumeric(pointBean.getTargetTime()) && !pointBean.getTargetTime().isEmpty() ? pointBean.getTargetTime() : "0";
        this.targetTime =Long.parseLong(targetTime);
    }
    /**
     * The * lets the pattern match zero digits, so "" returns true. A sign or decimal point fails
     * the match, so "-5" and "3.0" both count as not numeric. The pattern is compiled again on
     * every call.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
