/*
 * A check item of a stored device with its rules and the answer saved on the phone
 * (isUserSave once the user saved it).
 */
package com.bradedex.housekeeper.sbxj.bean.database;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineCheckItemBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DBCheckItemBean extends BaseDBBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String projectId;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String pointId;
    @DatabaseField
    private String deviceId;
    @DatabaseField
    private String moduleId;
    @DatabaseField
    private String devicemoduleId;
    @DatabaseField
    private int itemId;
    @DatabaseField
    private String itemName;
    @DatabaseField
    private String itemType;
    @DatabaseField
    private String result;
    @DatabaseField
    private String files;
    @DatabaseField
    private int subjectId;
    @DatabaseField
    private int required;
    @DatabaseField
    private int needShoot;
    @DatabaseField
    private String examples;
    @DatabaseField
    private int duration;
    @DatabaseField
    private int durationUnit;
    @DatabaseField
    private String referenceVal;
    @DatabaseField
    private String referenceRange;
    @DatabaseField
    private String options;
    @DatabaseField
    private int standardDate;
    @DatabaseField
    private int standardDateUnit;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private String updateTime;
    @DatabaseField
    private boolean isUserSave;

    public DBCheckItemBean() {
    }

    public DBCheckItemBean(OfflineCheckItemBean item) {
        this.userId = MyApplication.getUserId_2();
        this.projectId = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId();
        this.itemId = item.getItemId();
        this.itemName = item.getItemName();
        this.itemType = item.getItemType();
        this.result = item.getResult();
        this.files = item.getFiles();
        this.subjectId = item.getSubjectId();
        this.required = item.getRequired();
        this.needShoot = item.getNeedShoot();
        this.examples = item.getExamples();
        this.duration = item.getDuration();
        this.durationUnit = item.getDurationUnit();
        this.referenceVal = item.getReferenceVal();
        this.referenceRange = item.getReferenceRange();
        this.options = item.getOptions();
        this.standardDate = item.getStandardDate();
        this.standardDateUnit = item.getStandardDateUnit();
        this.createTime = item.getCreateTime();
        this.updateTime = item.getUpdateTime();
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

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getDevicemoduleId() {
        return devicemoduleId;
    }

    public void setDevicemoduleId(String devicemoduleId) {
        this.devicemoduleId = devicemoduleId;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getNeedShoot() {
        return needShoot;
    }

    public void setNeedShoot(int needShoot) {
        this.needShoot = needShoot;
    }

    public String getExamples() {
        return examples;
    }

    public void setExamples(String examples) {
        this.examples = examples;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDurationUnit() {
        return durationUnit;
    }

    public void setDurationUnit(int durationUnit) {
        this.durationUnit = durationUnit;
    }

    public String getReferenceVal() {
        return referenceVal;
    }

    public void setReferenceVal(String referenceVal) {
        this.referenceVal = referenceVal;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public int getStandardDate() {
        return standardDate;
    }

    public void setStandardDate(int standardDate) {
        this.standardDate = standardDate;
    }

    public int getStandardDateUnit() {
        return standardDateUnit;
    }

    public void setStandardDateUnit(int standardDateUnit) {
        this.standardDateUnit = standardDateUnit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isUserSave() {
        return isUserSave;
    }

    public void setUserSave(boolean isUserSave) {
        this.isUserSave = isUserSave;
    }
}
