/* HousingResult: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.http;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HousingResult<T> implements Serializable {
    private SmsRecordNewModel data;
    private int errcode;
    private int errmsg;
    private int errors;
    private boolean serviceSuccess;

    public SmsRecordNewModel getData() {
        return data;
    }

    public void setData(SmsRecordNewModel data) {
        this.data = data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(int errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrors() {
        return errors;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }
}
