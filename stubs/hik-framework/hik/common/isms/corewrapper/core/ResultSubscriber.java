/*
 * Stand-in for the ISMS core wrapper's ResultSubscriber (not served): an Observer that hands the
 * answer on, or the failure as a HiNetError (HTTP errors as API errors, I/O as IO).
 */
package hik.common.isms.corewrapper.core;

import java.io.IOException;

import hik.common.isms.corewrapper.core.error.HiNetError;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class ResultSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(HiNetError error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        int type = e instanceof HttpException ? HiNetError.ERROR_TYPE_API
                : e instanceof IOException ? HiNetError.ERROR_TYPE_IO : HiNetError.ERROR_TYPE_OTHER;
        onError(new HiNetError(type, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
