/*
 * The answer of the activities (ad and lottery) service: code (1 or 200 = success), msg and the
 * payload in data.
 */
package com.bradedex.housekeeper.housemanger.new_http;

import java.io.Serializable;

public class HousingResult2<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
