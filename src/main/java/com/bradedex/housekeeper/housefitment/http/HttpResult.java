/*
 * The envelope of the house-fix server's answers: a numeric code (200 is success), a message and
 * the payload under data. MySubscriber unwraps it.
 */
package com.bradedex.housekeeper.housefitment.http;

public class HttpResult<T> {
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
