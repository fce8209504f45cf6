/*
 * The PES server's reply envelope: code "0" on success, a message, and the data.
 */
package hik.business.bbg.pephone.commonlib.http;

public class BaseHttpObj<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
