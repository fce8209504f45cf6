/* The answer of the dunning-operation counter: code (200), serviceSuccess and the saved record's id. */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import java.io.Serializable;

public class TsBean implements Serializable {
    private int code;
    private boolean serviceSuccess;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
