/*
 * The PES envelope of the task pictures' pages: code "0" on success, a message, the data and
 * extra counts ("total").
 */
package hik.business.bbg.pephone.bean;

import java.util.Map;

public class ResponseResult<T> {
    private String code;
    private String msg;
    private T data;
    private Map<String, Integer> extra;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Map<String, Integer> getExtra() {
        return extra;
    }
}
