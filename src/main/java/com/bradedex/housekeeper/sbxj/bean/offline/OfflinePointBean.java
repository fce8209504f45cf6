/*
 * A point of an offline task with its devices.
 */
package com.bradedex.housekeeper.sbxj.bean.offline;

import java.util.List;

public class OfflinePointBean {
    private String pointId;
    private String pointName;
    private String nfcCode;
    private String position;
    private String managerName;
    private String projectId;
    private int state;
    private int unPetrolNum;
    private List<OfflineDeviceBean> devicemodules;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getNfcCode() {
        return nfcCode;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnPetrolNum() {
        return unPetrolNum;
    }

    public void setUnPetrolNum(int unPetrolNum) {
        this.unPetrolNum = unPetrolNum;
    }

    public List<OfflineDeviceBean> getDevicemodules() {
        return devicemodules;
    }

    public void setDevicemodules(List<OfflineDeviceBean> devicemodules) {
        this.devicemodules = devicemodules;
    }
}
