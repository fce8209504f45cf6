/*
 * The PES envelope of the picture patrol records: code "0" on success, a message, the data and
 * whether another page follows.
 */
package hik.business.bbg.pephone.bean;

public class HttpResultBean<T> {
    private String code;
    private String msg;
    private T data;
    private boolean hasNext;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
