/*
 * Holds one check item of a device inspection. It is filled either by Gson from JSON through the
 * @SerializedName keys, or by copying a stored DBCheckItemBean in the second constructor. The copy
 * constructor leaves id at 0 and also writes the database duration into recodeDuration.
 * getDuration prefers recodeDuration whenever it is positive. standardDate is read-only from
 * outside, and standardDateUnit has neither getter nor setter, so both are set only by Gson or the
 * copy constructor.
 */
package com.bradedex.housekeeper.sbxj.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;

public class DeviceCheckBean {
    /**
     * Every key here repeats its field name, so each JSON key matches its field exactly. A field
     * can be renamed in Java without changing its key.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("files")
    private String files;
    @SerializedName("itemId")
    private int itemId;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("result")
    private String result;
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("required")
    private int required;
    @SerializedName("needShoot")
    private int needShoot;
    @SerializedName("examples")
    private String examples;//照片示例
    @SerializedName("duration")
    private int duration;
    /**
     * durationUnit is an int code stored next to duration. No unit conversion happens anywhere in
     * this class.
     */
    @SerializedName("durationUnit")
    private int durationUnit;
    @SerializedName("referenceVal")
    private String referenceVal;
    @SerializedName("referenceRange")
    private String referenceRange;
    @SerializedName("options")
    private String options;
    @SerializedName("standardDate")
    private int standardDate;
    @SerializedName("standardDateUnit")
    private int standardDateUnit;
    /**
     * When positive, this value replaces duration in getDuration. A value of 0 or below falls back
     * to duration.
     */
    @SerializedName("recodeDuration")
    private int recodeDuration;


    public DeviceCheckBean(){

    }

    /**
     * dbCheckItemBean must not be null, because it is dereferenced on the first line. id is not
     * copied and stays 0.
     */
    public DeviceCheckBean(DBCheckItemBean dbCheckItemBean) {
        this.createTime=dbCheckItemBean.getCreateTime();
        this.files=dbCheckItemBean.getFiles();
        this.itemId=dbCheckItemBean.getItemId();
        this.itemName=dbCheckItemBean.getItemName();
        this.itemType=dbCheckItemBean.getItemType();
        this.result=dbCheckItemBean.getResult();
        this.subjectId=dbCheckItemBean.getSubjectId();
        this.updateTime=dbCheckItemBean.getUpdateTime();
        this.required=dbCheckItemBean.getRequired();
        this.needShoot=dbCheckItemBean.getNeedShoot();
        this.examples=dbCheckItemBean.getExamples();
        this.duration=dbCheckItemBean.getDuration();
        this.durationUnit=dbCheckItemBean.getDurationUnit();
        this.referenceVal=dbCheckItemBean.getReferenceVal();
        this.referenceRange=dbCheckItemBean.getReferenceRange();
        this.options=dbCheckItemBean.getOptions();
        this.duration=dbCheckItemBean.getDuration();
        this.standardDate=dbCheckItemBean.getStandardDate();
        this.standardDateUnit=dbCheckItemBean.getStandardDateUnit();
        // Both duration and recodeDuration receive the database duration, so getDuration returns
        // that value either way. With 30, recodeDuration 30 is above 0 and 30 is returned. With 0,
        // the fallback returns duration, which is also 0.
        this.recodeDuration=dbCheckItemBean.getDuration();
        Log.d("oooo", "DeviceCheckBean: standardDate="+this.standardDate);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Worked example: with recodeDuration 45 and duration 30 this returns 45; with recodeDuration
     * 0 and duration 30 it returns 30.
     */
    public int getDuration() {
        if(recodeDuration>0){
            return recodeDuration;
        }
        return duration;
    }

    /**
     * This writes duration only. While recodeDuration is positive the new value is hidden: setting
     * 60 with recodeDuration 45 still reads 45.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDurationUnit() {
        return durationUnit;
    }

    public void setDurationUnit(int durationUnit) {
        this.durationUnit = durationUnit;
    }

    public String getExamples() {
        return examples;
    }

    public void setExamples(String examples) {
        this.examples = examples;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getNeedShoot() {
        return needShoot;
    }

    public void setNeedShoot(int needShoot) {
        this.needShoot = needShoot;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public String getReferenceVal() {
        return referenceVal;
    }

    public void setReferenceVal(String referenceVal) {
        this.referenceVal = referenceVal;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * There is no matching setter, so this value comes only from JSON or the copy constructor.
     */
    public int getStandardDate() {
        return standardDate;
    }

    public int getRecodeDuration() {
        return recodeDuration;
    }

    /**
     * Setting 0 or a negative value makes getDuration fall back to the plain duration.
     */
    public void setRecodeDuration(int recodeDuration) {
        this.recodeDuration = recodeDuration;
    }
}
