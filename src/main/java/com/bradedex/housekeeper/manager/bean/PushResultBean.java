package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the manager server's push and upgrade requests: serviceSuccess with code 200 on
 * success, data tells whether the push took effect, errors carry the failure messages.
 */
public class PushResultBean implements Serializable {
    private boolean serviceSuccess;
    private List<Errors> errors;
    private int code;
    private boolean data;

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public List<Errors> getErrors() {
        return errors;
    }

    public void setErrors(List<Errors> errors) {
        this.errors = errors;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public static class Errors implements Serializable {
        private String errorCode;
        private String msg;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
