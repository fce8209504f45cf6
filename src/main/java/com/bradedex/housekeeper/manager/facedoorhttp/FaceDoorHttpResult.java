package com.bradedex.housekeeper.manager.facedoorhttp;

/**
 * The face-door server's envelope: code "200" is success, message explains a failure, data is the
 * payload.
 */
public class FaceDoorHttpResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
