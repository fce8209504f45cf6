/*
 * The ammeter server's answer envelope: errcode (200 on success), errmsg and the payload data.
 * MySubscriber unwraps it.
 */
package com.bradedex.housekeeper.ammeter.http;

public class HttpResult<T> {

    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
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
}
