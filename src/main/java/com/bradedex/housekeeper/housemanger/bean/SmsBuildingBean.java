/*
 * Holds seven String fields describing a house and its project, each with a plain getter and
 * setter and no other logic. Every field starts null, and only the implicit no-argument
 * constructor exists.
 */
package com.bradedex.housekeeper.housemanger.bean;

/**
 * Unlike SmsBuildingHouseBean, it has no chargeAmount, is not Serializable and keeps
 * Object.equals. Two instances with the same easyHouseId are therefore unequal unless they are the
 * same object.
 */
public class SmsBuildingBean {
    private String easyHouseFullName;
    private String easyHouseId;
    private String easyHouseName;
    private String easyHouseNo;
    private String easyHouseType;
    private String easyProjectId;
    private String easyProjectName;

    /**
     * Accessors appear in a different order from the fields, but each one only reads or writes its
     * own field.
     */
    public String getEasyHouseType() {
        return easyHouseType;
    }

    public void setEasyHouseType(String easyHouseType) {
        this.easyHouseType = easyHouseType;
    }

    public String getEasyHouseId() {
        return easyHouseId;
    }

    public void setEasyHouseId(String easyHouseId) {
        this.easyHouseId = easyHouseId;
    }

    public String getEasyProjectId() {
        return easyProjectId;
    }

    public void setEasyProjectId(String easyProjectId) {
        this.easyProjectId = easyProjectId;
    }

    public String getEasyHouseFullName() {
        return easyHouseFullName;
    }

    public void setEasyHouseFullName(String easyHouseFullName) {
        this.easyHouseFullName = easyHouseFullName;
    }

    public String getEasyHouseName() {
        return easyHouseName;
    }

    public void setEasyHouseName(String easyHouseName) {
        this.easyHouseName = easyHouseName;
    }

    public String getEasyHouseNo() {
        return easyHouseNo;
    }

    public void setEasyHouseNo(String easyHouseNo) {
        this.easyHouseNo = easyHouseNo;
    }

    public String getEasyProjectName() {
        return easyProjectName;
    }

    public void setEasyProjectName(String easyProjectName) {
        this.easyProjectName = easyProjectName;
    }
}
