/*
 * Wraps a single boolean outcome; an unset resultData reads as false, the same as a reported
 * failure.
 */
package com.bradedex.housekeeper.storage.bean;

public class SuccessBean {
    /**
     * resultData : true
     */

    private boolean resultData;

    public boolean isResultData() {
        return resultData;
    }

    public void setResultData(boolean resultData) {
        this.resultData = resultData;
    }
}
