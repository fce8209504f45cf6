/*
 * Bean: a current-transformer ratio of the CT list; isCheck marks the row picked in the selection dialog.
 */
package com.bradedex.housekeeper.ammeter.bean;

public class CTBean {

    private String ctratioId;
    private String meterCtratio;
    private boolean isCheck;

    public String getCtratioId() {
        return ctratioId;
    }

    public void setCtratioId(String ctratioId) {
        this.ctratioId = ctratioId;
    }

    public String getMeterCtratio() {
        return meterCtratio;
    }

    public void setMeterCtratio(String meterCtratio) {
        this.meterCtratio = meterCtratio;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
