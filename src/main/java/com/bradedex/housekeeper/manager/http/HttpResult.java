package com.bradedex.housekeeper.manager.http;

import java.util.List;

/**
 * The envelope of the manager server's answers: serviceSuccess tells success, the payload is
 * under data, and a failure carries its code and message in errors (ProgressSubscriber reads
 * the first one).
 */
public class HttpResult<T> {
    private String code;
    private boolean serviceSuccess;
    private List<ErrorBean> errors;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public List<ErrorBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorBean> errors) {
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
