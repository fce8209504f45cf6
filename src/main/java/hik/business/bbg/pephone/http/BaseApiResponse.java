/*
 * The PES envelope of the timing and video statistics: code ("0" is success), msg and data.
 */
package hik.business.bbg.pephone.http;

public class BaseApiResponse<T> {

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

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
