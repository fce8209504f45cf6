/*
 * The envelope every answer of the app server comes in: errcode (1 = success), errmsg and the
 * payload under data. ProgressSubscriber unwraps it; TokenBuilder and the inspection module read
 * it directly.
 */
package com.bradedex.housekeeper.http;

public class HttpResult<T> {
    /**
     * 1 means the request succeeded; any other value is an error whose text is in errmsg.
     */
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
        return errcode == 1;
    }

    @Override
    public String toString() {
        return "HttpResult{errcode=" + errcode + ", errmsg='" + errmsg + "', data=" + data + "}";
    }
}
