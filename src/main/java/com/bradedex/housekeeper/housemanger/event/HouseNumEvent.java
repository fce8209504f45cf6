/*
 * Carries a house number's name and its easyid from sender to receiver. Both are set in the
 * constructor and can be replaced through the setters.
 */
package com.bradedex.housekeeper.housemanger.event;

public class HouseNumEvent {

    String houseName;//房号名称
    String houseEasyId;//房号easyid

    public HouseNumEvent(String houseName, String houseEasyId) {
        this.houseName = houseName;
        this.houseEasyId = houseEasyId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseEasyId() {
        return houseEasyId;
    }

    public void setHouseEasyId(String houseEasyId) {
        this.houseEasyId = houseEasyId;
    }
}
