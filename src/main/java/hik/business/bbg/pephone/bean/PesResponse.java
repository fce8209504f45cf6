/*
 * The PES server's reply envelope as the problem centre reads it: code 0 on success, a message,
 * and the data.
 */
package hik.business.bbg.pephone.bean;

public class PesResponse<T> {
    public int code;
    public String msg;
    public T data;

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
