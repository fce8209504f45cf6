/*
 * The report the register screen submits: project, area, room, scene, type, text, place and contact.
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

    public String getAreaId() {
        return areaId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getInspTypeId() {
        return inspTypeId;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public String getSuperviseDescribe() {
        return superviseDescribe;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIsown() {
        return isown;
    }

    public String getIfLegal() {
        return ifLegal;
    }

    public String getMapName() {
        return mapName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
