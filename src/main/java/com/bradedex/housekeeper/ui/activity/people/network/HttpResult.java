/*
 * Models the JSON envelope the people endpoints return and adapts it to IHttpResult. ApiManager
 * reads serviceSuccess, code, data and the first error message from it.
 */
package com.bradedex.housekeeper.ui.activity.people.network;

import com.zhusx.core.interfaces.IHttpResult;

import java.util.List;

public class HttpResult<T> implements IHttpResult<T> {
    public boolean serviceSuccess;
    public String code;
    public T data;
    public List<Errors> errors;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public boolean isSuccess() {
        return serviceSuccess;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        // Only the first error's msg is exposed. It returns null when the list is absent or empty,
        // so listeners may get a null message even on failure.
        return errors != null && !errors.isEmpty() ? errors.get(0).msg : null;
    }

    public static class Errors {
        public String errorCode;
        public String parameter;
        public String msg;
    }
}
