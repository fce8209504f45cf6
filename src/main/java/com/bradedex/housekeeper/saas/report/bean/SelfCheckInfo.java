/*
 * The report the register screens submit as the "info" JSON: project, area, room, scene, type, text, place, contact and whether the owner reports.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class SelfCheckInfo {
    private String orgId;
    private String areaId;
    private String roomId;
    private String roomNum;
    private String sceneId;
    private String inspTypeId;
    private String superviseName;
    private String superviseDescribe;
    private String contactPhone;
    private String isown;
    private String ifLegal;
    private String mapName;
    private String latitude;
    private String longitude;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getInspTypeId() {
        return inspTypeId;
    }

    public void setInspTypeId(String inspTypeId) {
        this.inspTypeId = inspTypeId;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public void setSuperviseName(String superviseName) {
        this.superviseName = superviseName;
    }

    public String getSuperviseDescribe() {
        return superviseDescribe;
    }

    public void setSuperviseDescribe(String superviseDescribe) {
        this.superviseDescribe = superviseDescribe;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getIsown() {
        return isown;
    }

    public void setIsown(String isown) {
        this.isown = isown;
    }

    public String getIfLegal() {
        return ifLegal;
    }

    public void setIfLegal(String ifLegal) {
        this.ifLegal = ifLegal;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
