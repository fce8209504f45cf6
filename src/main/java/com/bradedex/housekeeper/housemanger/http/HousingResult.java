/*
 * The answer of the old house-keeper and SMS services: errcode/errmsg, the payload in data; the new SMS service also sends serviceSuccess and errors.
 */
package com.bradedex.housekeeper.housemanger.http;

import java.io.Serializable;

public class HousingResult<T> implements Serializable {
    private T data;

    /** The server's status code: 1 or 200 mean success. */
    private int errcode;
    private String errmsg;
    private boolean serviceSuccess;
    private String errors;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
