/*
 * Holds one row of a project submission, with every value kept as a string.
 * AllProjectFragment.submitItem builds one of these per project type entry and serializes the list
 * with Gson into the "list" request field.
 */
package com.bradedex.housekeeper.development.entity;

public class SubmitListEntity {
    /**
     * Gson writes these fields under their field names, and by default skips null fields.
     */
    private String id;
    private String isUse;
    private String projectTypeId;
    private String coveredArea;
    private String propertyFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getCoveredArea() {
        return coveredArea;
    }

    public void setCoveredArea(String coveredArea) {
        this.coveredArea = coveredArea;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }
}
