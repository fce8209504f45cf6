/* The answer of the visitor-release service: code (200 = success), msg, errors. */
package com.bradedex.housekeeper.housemanger.http;

import java.io.Serializable;

public class ReleaseResult implements Serializable {
    private int code;
    private String msg;
    private String errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The message, or the error text when the service sent no message. */
    public String getMsg() {
        return msg != null ? msg : errors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
