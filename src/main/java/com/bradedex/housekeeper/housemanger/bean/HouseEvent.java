/*
 * EventBus event of a house or building the user picked: the house (id, name), whether it is a
 * room (isroom), and for a building pick the building's id and name.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class HouseEvent {
    private String houseId;
    private String houseName;
    private boolean isroom;
    private String buildId;
    private String buildName;

    public HouseEvent(String houseId, String houseName) {
        this(houseId, houseName, true);
    }

    public HouseEvent(String houseId, String houseName, boolean isroom) {
        this.houseId = houseId;
        this.houseName = houseName;
        this.isroom = isroom;
    }

    public HouseEvent(String houseId, String houseName, boolean isroom, String buildId, String buildName) {
        this(houseId, houseName, isroom);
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
