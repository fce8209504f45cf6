/*
 * Checked exception that carries an integer code next to the message and cause; in this code, -1
 * stands for "no specific code".
 */
package hik.business.bbg.publicbiz.model;

/**
 * BBG异常类
 */
public class BBGException extends Exception {

    private int code;

    public BBGException(int code) {
        this.code = code;
    }

    public BBGException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public BBGException(int code, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.code = code;
    }

    public BBGException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
