/*
 * BuildHouseGeneralBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class BuildHouseGeneralBean implements Serializable {

    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    private String houseName;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    private String buildId;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
