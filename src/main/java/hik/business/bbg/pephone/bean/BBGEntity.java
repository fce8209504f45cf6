/*
 * A PES server reply of the patrol module (BBGEntity): a numeric code (0 on success), a message
 * and the data.
 */
package hik.business.bbg.pephone.bean;

public class BBGEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
