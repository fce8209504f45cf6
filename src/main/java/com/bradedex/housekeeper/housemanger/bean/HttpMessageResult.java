/* HttpMessageResult: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpMessageResult implements Serializable {
    private List<ManagerUrgeMessageBean> data;
    private String errors;
    private boolean serviceSuccess;

    public List<ManagerUrgeMessageBean> getData() {
        return data;
    }

    public void setData(List<ManagerUrgeMessageBean> data) {
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public boolean getServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }
}
