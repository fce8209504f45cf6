/*
 * Answer of sending a return-visit result.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class RecordUpdateBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

}
