/*
 * A failure the exam server reported: its errcode and errmsg (see ApiCallback).
 */
package com.bradedex.housekeeper.exam.errorhandler;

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
