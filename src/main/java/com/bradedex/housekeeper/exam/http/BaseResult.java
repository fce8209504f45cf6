/*
 * The exam server's answer envelope: errcode ("200" on success, "5003" for an expired login,
 * anything else an error that ApiCallback turns into onError), errmsg and the payload data.
 */
package com.bradedex.housekeeper.exam.http;

public class BaseResult<T> {
    private String errcode;
    private String errmsg;
    /**
     * Public: the screens read it directly as well as through getData().
     */
    public T data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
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
