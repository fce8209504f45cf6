/*
 * One LED screen of a project as getLedDevice returns it: its id and name. checked is kept on the
 * phone only, for the device chooser dialog.
 */
package com.bradedex.housekeeper.led.bean;

public class ChooseLedBean {

    private String equipmentID;
    private String equipmentName;
    private boolean checked;

    public String getEquipmentID() {
        return equipmentID;
    }

    public void setEquipmentID(String equipmentID) {
        this.equipmentID = equipmentID;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
