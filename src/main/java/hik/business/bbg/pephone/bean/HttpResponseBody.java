/*
 * A PES server reply of the patrol module (HttpResponseBody): code "0" on success, a message and
 * the data.
 */
package hik.business.bbg.pephone.bean;

public class HttpResponseBody<T> {

    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
