/*
 * Envelope of the LED service's answers for the Retrofit calls in AppService: a code ("200" when
 * the call went through), serviceSuccess for the business outcome, the errors list whose first
 * entry carries the error code and message, and the payload under data. LedProgressSubscriber
 * unwraps it.
 */
package com.bradedex.housekeeper.led.net;

import java.util.List;

public class HttpResult<T> {

    private String code;
    private boolean serviceSuccess;
    private List<ErrorsBean> errors;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isServiceSuccess() {
        return serviceSuccess;
    }

    public void setServiceSuccess(boolean serviceSuccess) {
        this.serviceSuccess = serviceSuccess;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static class ErrorsBean {
        private String errorCode;
        private String msg;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
