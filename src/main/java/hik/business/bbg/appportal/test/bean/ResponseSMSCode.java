package hik.business.bbg.appportal.test.bean;

/** The platform's answer to a request for an SMS login code. */
public class ResponseSMSCode {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
