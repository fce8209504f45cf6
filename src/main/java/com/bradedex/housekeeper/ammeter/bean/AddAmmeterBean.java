/*
 * Bean: the body of the add-meter request, filled from the choices made on AddAmmeterActivity.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class AddAmmeterBean {

    private String collectorId;
    private String collectorName;
    private String ctRatio;
    private String ctratioId;
    private String typeId;
    private String groupId;
    private String groupName;
    private String housesCode;
    private String housesName;
    private String meterAddress;
    private String meterCode;
    private String meterModel;
    private String meterPort;
    private String modelId;
    private String meterType;
    private String operatorUserId;
    private String operatorUserName;
    private String ownerName;
    private String ownerPhone;
    private String projectId;
    private String projectName;
    private String potrId;
    private String initReading;
    private String poweroffId;
    private String poweroffName;
    private String remindId;
    private String remindName;

    public String getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getCtRatio() {
        return ctRatio;
    }

    public void setCtRatio(String ctRatio) {
        this.ctRatio = ctRatio;
    }

    public String getCtratioId() {
        return ctratioId;
    }

    public void setCtratioId(String ctratioId) {
        this.ctratioId = ctratioId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getMeterModel() {
        return meterModel;
    }

    public void setMeterModel(String meterModel) {
        this.meterModel = meterModel;
    }

    public String getMeterPort() {
        return meterPort;
    }

    public void setMeterPort(String meterPort) {
        this.meterPort = meterPort;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorUserName() {
        return operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPotrId() {
        return potrId;
    }

    public void setPotrId(String potrId) {
        this.potrId = potrId;
    }

    public String getInitReading() {
        return initReading;
    }

    public void setInitReading(String initReading) {
        this.initReading = initReading;
    }

    public String getPoweroffId() {
        return poweroffId;
    }

    public void setPoweroffId(String poweroffId) {
        this.poweroffId = poweroffId;
    }

    public String getPoweroffName() {
        return poweroffName;
    }

    public void setPoweroffName(String poweroffName) {
        this.poweroffName = poweroffName;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }
}
