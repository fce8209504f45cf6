/*
 * The PES envelope {code, msg, data} as the pages of the image centre, the picture tasks and the
 * video tasks read it; the image centre reads the same three fields as errorCode, reason and
 * resultLst.
 */
package hik.business.bbg.pephone.bean;

public class BaseResp<T> {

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

    public String getErrorCode() {
        return code;
    }

    public String getReason() {
        return msg;
    }

    public T getResultLst() {
        return data;
    }
}
