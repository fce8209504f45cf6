/*
 * Holds a single checked state, false until setCheckStaus changes it.
 */
package com.bradedex.housekeeper.report.model;

public class ReportPersonBean {
    private boolean checkStaus;

    public boolean isCheckStaus() {
        return checkStaus;

    }

    public void setCheckStaus(boolean checkStaus) {
        this.checkStaus = checkStaus;
    }


}
