/*
 * One patrol point: its id (the NFC or card code), name, remark, project and type (1 NFC, 2 Bluetooth card)
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.io.Serializable;

public class PointListBean implements Serializable {
    private String pointId;
    private String pointName;
    private String remark;
    private String projectId;
    private String projectName;
    private int pointType;
    private String createTime;

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getRemark() {
        return remark;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getPointType() {
        return pointType;
    }

    public String getCreateTime() {
        return createTime;
    }

}
