/*
 * Envelope of the SaaS equipment server's answers: errcode 200 carries the payload in data, any
 * other code is a refusal with its message in errmsg.
 */
package com.bradedex.housekeeper.saas.equipment.http;

public class HttpResult<T> {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
