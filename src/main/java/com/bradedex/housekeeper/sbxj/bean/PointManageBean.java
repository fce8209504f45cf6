/*
 * A patrol/inspection point in the point-management list (/V2/Apis/dot/device/searchPoint):
 * ids, names, NFC and point codes, position, project, state (1 enabled) and its tags, both as the
 * label JSON text and as a list.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.io.Serializable;
import java.util.List;

public class PointManageBean implements Serializable {

    private String id;
    private String pointId;
    private String pointName;
    private String pointCode;
    private String nfcCode;
    private String position;
    private String projectName;
    /** 1 enabled, 0 disabled */
    private int state;
    /** the tags as JSON text of PointTagsBean items */
    private String label;
    private List<PointTagsBean> pointTags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<PointTagsBean> getPointTags() {
        return pointTags;
    }

    public void setPointTags(List<PointTagsBean> pointTags) {
        this.pointTags = pointTags;
    }
}
