/*
 * Envelope of the inspection server's answers: code 200 with serviceSuccess true carries data;
 * otherwise msg tells why.
 */
package com.bradedex.housekeeper.sbxj.bean;


public class SBXJHttpResult<T> {
    private int code;
    private boolean serviceSuccess;
    private String msg;
    private T data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
