/*
 * The envelope every answer of the patrol backend comes in: code (200 = success), msg and the
 * payload under data. ProgressSubscriber unwraps it; PushOfflinePatrolDataService reads it
 * directly from the synchronous offline upload.
 */
package com.bradedex.housekeeper.patrol.http;

public class HttpResult<T> {
    /**
     * 200 means the request succeeded; any other value is an error whose text is in msg.
     */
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

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
