/*
 * Plain Serializable holder for one inspection row with four string fields: a house name, a
 * violation date, an inspection result and a violation text. Each field has a getter and setter
 * that do no checking, so any field may be null or empty when read.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;

public class InspectionBean implements Serializable{
    /**
     * 智能巡检
     */

    private String hourseName;
    private String violationsDate;
    private String inspectionResults;
    private String violations;

    public String getHourseName() {
        return hourseName;
    }

    public void setHourseName(String hourseName) {
        this.hourseName = hourseName;
    }

    public String getViolationsDate() {
        return violationsDate;
    }

    public void setViolationsDate(String violationsDate) {
        this.violationsDate = violationsDate;
    }

    public String getInspectionResults() {
        return inspectionResults;
    }

    public void setInspectionResults(String inspectionResults) {
        this.inspectionResults = inspectionResults;
    }

    public String getViolations() {
        return violations;
    }

    public void setViolations(String violations) {
        this.violations = violations;
    }
}
