/*
 * ProgressSubscriber calls onNext with the unwrapped data, or onError with a code and message.
 */
package com.bradedex.housekeeper.fitment.http.progress;

/**
 * 此处为请求结果回调接口
 * 传入泛型，返回相应的实体类
 *
 * @param <T>
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String code, String message);
}
