/* Stand-in for xUtils 2 HTTP (com.lidroid.xutils): a small working replacement written from the project's calls, sending with OkHttp. */
package com.lidroid.xutils.exception;

/** A failed request: the HTTP status code (0 when no answer came) and the reason. */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
