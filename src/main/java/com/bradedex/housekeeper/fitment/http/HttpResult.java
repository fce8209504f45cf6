/*
 * The envelope of the fitment server's answers: success, code (1 or 200 also count as success),
 * message and the payload under data. fitment's ProgressSubscriber unwraps it.
 */
package com.bradedex.housekeeper.fitment.http;

public class HttpResult<T> {
    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
