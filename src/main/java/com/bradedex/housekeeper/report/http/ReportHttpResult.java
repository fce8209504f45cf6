/*
 * The envelope every answer of the report (work order) service comes in: code "200" for success,
 * message and the payload under data. ReportProgressSubscriber unwraps it; the patrol report types
 * are also cached as this JSON for offline use.
 */
package com.bradedex.housekeeper.report.http;

public class ReportHttpResult<T> {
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

    @Override
    public String toString() {
        return "ReportHttpResult{code='" + code + "', message='" + message + "', data=" + data + "}";
    }
}
