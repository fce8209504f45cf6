package hik.business.bbg.publicbiz.util.rxjava;

import hik.business.bbg.publicbiz.model.BBGException;

import io.reactivex.disposables.Disposable;

/**
 * 回调接口
 */
public interface Callback<T> {
    /**
     * 失败
     */
    void onFail(Disposable disposable, BBGException e);

    /**
     * 成功
     */
    void onSuccess(Disposable disposable, T data);
}
