package hik.business.bbg.publicbiz.model;

/**
 * 平台统一返回结构：code 为 "0" 表示成功，msg（部分服务为 message）为提示，data 为数据
 */
public class BBGResponse<T> {
    private String code;
    private String msg;
    private String message;
    private T data;

    public BBGResponse() {
    }

    public BBGResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
        this.message = msg;
    }

    /**
     * code 为 "0" 时成功
     */
    public boolean judgeSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * msg 为空时取 message
     */
    public String getMsg() {
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
