/*
 * The envelope of the decoration-patrol server's answers: errcode (200 = success), errmsg and the
 * payload under data. MSubscriber unwraps it.
 */
package com.bradedex.housekeeper.http;

public class HttpHtmlResult<T> {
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

    public boolean isSuccess() {
        return errcode == 200;
    }
}
