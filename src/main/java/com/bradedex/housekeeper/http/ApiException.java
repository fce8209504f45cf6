/*
 * Thrown inside an Rx chain when the server answers with an error code, so that the subscriber's
 * onError receives the server's code and message.
 */
package com.bradedex.housekeeper.http;

public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
