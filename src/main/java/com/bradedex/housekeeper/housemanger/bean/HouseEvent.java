/*
 * EventBus message of a house or building picker: a chosen house (isroom true) or a chosen
 * building (isroom false, with the building's id and name).
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

public class HouseEvent implements Serializable {
    private String houseId;
    private String houseName;
    private boolean isroom;
    private String buildId;
    private String buildName;

    /** A house was chosen. */
    public HouseEvent(String houseId, String houseName) {
        this(houseId, houseName, true);
    }

    public HouseEvent(String houseId, String houseName, boolean isroom) {
        this(houseId, houseName, isroom, "", "");
    }

    public HouseEvent(String houseId, String houseName, boolean isroom, String buildId, String buildName) {
        this.houseId = houseId;
        this.houseName = houseName;
        this.isroom = isroom;
        this.buildId = buildId;
        this.buildName = buildName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public boolean isIsroom() {
        return isroom;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }
}
