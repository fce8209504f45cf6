/* HousingResult3: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.new_http;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HousingResult3<T> implements Serializable {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
