/*
 * The answer of a QR-code payment submit: errcode/errmsg and data with the charge id the status polling asks about.
 */
package com.bradedex.housekeeper.housemanger.new_http;

import java.io.Serializable;

public class HousingResult3 implements Serializable {
    private DataBean data;

    /** The server's status code: 1 or 200 mean success. */
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /** The callbacks build failure results from a code in text; text that is not a number gives 0. */
    public void setErrcode(String errcode) {
        try {
            this.errcode = Integer.parseInt(errcode == null ? "" : errcode.trim());
        } catch (NumberFormatException e) {
            this.errcode = 0;
        }
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String chargeId;

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }
    }
}
