/*
 * Holds the same seven String fields as SmsBuildingBean plus chargeAmount, implements
 * Serializable, and defines equality by easyHouseId alone. As a result, List.contains, indexOf and
 * remove match houses by that id regardless of their other fields.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.Objects;

public class SmsBuildingHouseBean implements Serializable {

    private String easyHouseFullName;
    private String easyHouseId;
    private String easyHouseName;
    private String easyHouseNo;
    private String easyHouseType;
    private String easyProjectId;
    private String easyProjectName;
    /**
     * Kept as a String and left out of equals, so two objects for the same house with different
     * charge amounts still compare equal.
     */
    private String chargeAmount;

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain SmsBuildingHouseBean. A null argument returns false before the cast is reached.
        if (o == null || getClass() != o.getClass())
            return false;
        SmsBuildingHouseBean house = (SmsBuildingHouseBean) o;
        // Objects.equals treats two null ids as equal, so two beans whose easyHouseId was never
        // set compare equal.
        return Objects.equals(this.easyHouseId, house.easyHouseId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(easyHouseId);
    }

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

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }
}
