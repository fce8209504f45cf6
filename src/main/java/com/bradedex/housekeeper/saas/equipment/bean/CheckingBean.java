/*
 * A check task as the equipment server answers it: the device checked and where it stands, the
 * items to check (an HTML page), the time of this check, and the last check of today (time and
 * result, empty before one).
 */
package com.bradedex.housekeeper.saas.equipment.bean;

public class CheckingBean {
    private String taskId;
    private String checkTime;
    private String equipmentName;
    private String installationLocation;
    private String checkItems;
    private String lastTime;
    private String lastResult;

    public String getTaskId() {
        return taskId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getInstallationLocation() {
        return installationLocation;
    }

    public String getCheckItems() {
        return checkItems;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLastResult() {
        return lastResult;
    }
}
