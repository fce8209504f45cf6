/*
 * A meter reading saved while offline (the "submit_meter_list" queue): the form fields of
 * api/meter/meterReading, replayed by NetChangeBroadcast when the network returns. photoUrl is a
 * local file path until the photo has been uploaded.
 */
package com.bradedex.housekeeper.energy.bean;

public class HttpSubmitTaskParam {

    private String id;
    private Integer isAbnormal;
    private String abnormalExplainSys;
    private String nowDeviceNumber;
    private String photoUrl;
    private String userId;
    private String userName;
    private String phone;
    private String projectId;
    private String roleIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(Integer isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public String getAbnormalExplainSys() {
        return abnormalExplainSys;
    }

    public void setAbnormalExplainSys(String abnormalExplainSys) {
        this.abnormalExplainSys = abnormalExplainSys;
    }

    public String getNowDeviceNumber() {
        return nowDeviceNumber;
    }

    public void setNowDeviceNumber(String nowDeviceNumber) {
        this.nowDeviceNumber = nowDeviceNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }
}
