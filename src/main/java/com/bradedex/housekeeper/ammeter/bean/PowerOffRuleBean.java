/*
 * Bean: a power-off rule; isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class PowerOffRuleBean {

    private String poweroffId;
    private String poweroffName;
    private boolean isCheck;

    public String getPoweroffId() {
        return poweroffId;
    }

    public void setPoweroffId(String poweroffId) {
        this.poweroffId = poweroffId;
    }

    public String getPoweroffName() {
        return poweroffName;
    }

    public void setPoweroffName(String poweroffName) {
        this.poweroffName = poweroffName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
