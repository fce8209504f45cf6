/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.interfaces;

/** A server answer: its code, whether it succeeded, its data and its message. */
public interface IHttpResult<T> {
    String getCode();

    boolean isSuccess();

    T getData();

    String getMessage();
}
