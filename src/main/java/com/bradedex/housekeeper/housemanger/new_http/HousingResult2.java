/* HousingResult2: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.new_http;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HousingResult2<T> implements Serializable {
    private int code;
    private AuditedModel data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AuditedModel getData() {
        return data;
    }

    public void setData(AuditedModel data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
