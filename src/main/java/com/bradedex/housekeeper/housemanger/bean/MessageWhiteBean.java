/*
 * Stores hourseId, hourseName, ownerPhone, projectId and projectName as Strings, each with a
 * getter and setter and no checks. projectId is a String here but an int in ManagerTaskBean, so
 * matching the two needs a conversion.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class MessageWhiteBean {

    private String hourseId;
    private String hourseName;
    /**
     * Kept as given; the phone number gets no format check.
     */
    private String ownerPhone;
    private String projectId;
    private String projectName;


    public String getHourseId() {
        return hourseId;
    }

    public void setHourseId(String hourseId) {
        this.hourseId = hourseId;
    }

    public String getHourseName() {
        return hourseName;
    }

    public void setHourseName(String hourseName) {
        this.hourseName = hourseName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
