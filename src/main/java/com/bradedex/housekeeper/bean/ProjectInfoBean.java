/*
 * Where a project sits in the organisation (Appinterface/getParentByProjectId): its region and
 * city, used when making an experience (health) code.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class ProjectInfoBean implements Serializable {
    private String projectId;
    private String projectName;
    private String regionId;
    private String regionName;
    private String cityId;
    private String cityName;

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

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
