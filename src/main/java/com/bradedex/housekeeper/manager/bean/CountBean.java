/*
 * Carries three counts, each held as a String, through plain getters and setters that do no
 * parsing or checking.
 */
package com.bradedex.housekeeper.manager.bean;

public class CountBean {

    /**
     * Stored as text, so callers must parse it themselves; a field never set reads null rather
     * than 0.
     */
    private String carNum;
    private String parkingNum;
    private String otherHouseNum;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public void setParkingNum(String parkingNum) {
        this.parkingNum = parkingNum;
    }

    public String getOtherHouseNum() {
        return otherHouseNum;
    }

    /**
     * Overwrites the field with whatever text is given, including null or non-numeric text.
     */
    public void setOtherHouseNum(String otherHouseNum) {
        this.otherHouseNum = otherHouseNum;
    }
}
