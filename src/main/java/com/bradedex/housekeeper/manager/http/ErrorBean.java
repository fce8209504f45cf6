package com.bradedex.housekeeper.manager.http;

/**
 * One entry of the manager server's error list: the code and the message shown to the user.
 */
public class ErrorBean {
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
