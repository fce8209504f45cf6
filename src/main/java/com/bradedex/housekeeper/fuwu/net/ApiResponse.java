/*
 * The service-code backend's answer wrapper: code (200 = success), msg and the payload data.
 * A failed call (no answer, or an HTTP error) is turned into an ApiResponse with the HTTP code
 * (or -1) and the error text, so observers always get a msg to show.
 */
package com.bradedex.housekeeper.fuwu.net;

public class ApiResponse<T> {

    public int code;
    public String msg;
    public T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ApiResponse(Throwable error) {
        this.code = -1;
        this.msg = error == null ? "网络异常" : error.getMessage();
    }
}
