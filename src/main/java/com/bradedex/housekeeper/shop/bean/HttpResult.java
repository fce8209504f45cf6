/*
 * Envelope of the shop server's answers: code 200 carries data; any other code is a refusal with
 * its msg.
 */
package com.bradedex.housekeeper.shop.bean;

public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
