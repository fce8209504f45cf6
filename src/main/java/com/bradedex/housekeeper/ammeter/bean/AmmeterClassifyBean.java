/*
 * Bean: a meter type of the type list; isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class AmmeterClassifyBean {

    private int typeId;
    private String meterType;
    private boolean isCheck;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
