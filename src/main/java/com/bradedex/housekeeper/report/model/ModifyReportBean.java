/*
 * Result of modifying a report: a success flag, the new matter id and an H5 address.
 */
package com.bradedex.housekeeper.report.model;

public class ModifyReportBean {

    /**
     * h5UrlAddress :
     * newMatterId : 1365
     * isSuccess : true
     */

    public String h5UrlAddress;
    public String newMatterId;
    public boolean isSuccess;
}
