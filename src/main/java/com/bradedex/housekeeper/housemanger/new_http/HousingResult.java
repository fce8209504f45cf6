/* HousingResult: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.new_http;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HousingResult<T> implements Serializable {
    private SmsRecordNewModel data;
    private int errcode;
    private int errmsg;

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
}
