/*
 * Stand-in for the ISMS core wrapper's Response (not served): the platform envelope
 * {"code", "msg", "data"}.
 */
package hik.common.isms.corewrapper.core;

public class Response<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
