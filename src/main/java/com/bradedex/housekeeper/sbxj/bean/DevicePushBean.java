/*
 * Outcome of submitting one device's check (error_code 0 when stored).
 */
package com.bradedex.housekeeper.sbxj.bean;


public class DevicePushBean {
    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
