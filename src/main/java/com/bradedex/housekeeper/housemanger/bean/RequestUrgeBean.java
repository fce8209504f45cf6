/*
 * Holds a set of filter values: an arrears amount range, a housekeeper user id and name, a houses
 * id, a proprietor name and contact number, and a project organization id. Every value except
 * projectOrganizationId is a String and is null until set. The getters and setters pass values
 * through unchanged, with no trimming, defaults or checks.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class RequestUrgeBean {
    /**
     * Both arrears bounds are strings; nothing here checks that either one is numeric or that the
     * start is no greater than the end.
     */
    private String arrearsAmountEnd;
    private String arrearsAmountStart;
    private String housekeeperUserId;
    private String housekeeperUserName;
    private String housesId;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int projectOrganizationId;

    public int getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(int projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    /**
     * Declared after the first accessors; where a field is declared has no effect on behavior.
     */
    private String proprietorName;

    private String proprietorContactNumber;

    public String getHousekeeperUserName() {
        return housekeeperUserName;
    }

    public void setHousekeeperUserName(String housekeeperUserName) {
        this.housekeeperUserName = housekeeperUserName;
    }

    public String getHousekeeperUserId() {
        return housekeeperUserId;
    }

    public void setHousekeeperUserId(String housekeeperUserId) {
        this.housekeeperUserId = housekeeperUserId;
    }

    public String getHousesId() {
        return housesId;
    }

    public void setHousesId(String housesId) {
        this.housesId = housesId;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getArrearsAmountStart() {
        return arrearsAmountStart;
    }

    public void setArrearsAmountStart(String arrearsAmountStart) {
        this.arrearsAmountStart = arrearsAmountStart;
    }

    public String getArrearsAmountEnd() {
        return arrearsAmountEnd;
    }

    public void setArrearsAmountEnd(String arrearsAmountEnd) {
        this.arrearsAmountEnd = arrearsAmountEnd;
    }

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }
}
