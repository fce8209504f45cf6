/*
 * The answer envelope of the storage, building-waste and equipment-operations services:
 * {code, serviceSuccess, data, errors:[{errorCode, msg}]}. The progress subscribers pass data on
 * when code is 200 and serviceSuccess holds, else the first error's code and message.
 */
package com.bradedex.housekeeper.storage.net;

import java.util.List;

public class HttpResult<T> {
    private String code;
    private boolean serviceSuccess;
    private T data;
    private List<ErrorsBean> errors;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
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
