/*
 * Adapts an Observable of BBGResponse to the two-method Callback. Each emitted response is
 * unwrapped by NetDataHandler and passed to onSuccess. A BBGException from unwrapping, or any
 * stream error, goes to onFail. Both callbacks receive the Disposable saved at subscription, so
 * they can cancel the stream. NonNullObserver also turns null data into a failure.
 */
package hik.business.bbg.publicbiz.util.rxjava;

import hik.business.bbg.pephone.R;
import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.model.BBGResponse;
import hik.business.bbg.publicbiz.retrofit.NetDataHandler;
import hik.business.bbg.publicbiz.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * BBG流对象
 */
public abstract class BBGObserver<T>
        implements Observer<BBGResponse<T>>, Callback<T> {
    /**
     * Set in onSubscribe, which RxJava calls before any other event.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BBGResponse<T> response) {
        try {
            final T data = NetDataHandler.handleBBGResponse(response);
            onSuccess(disposable, data);
        } catch (BBGException exception) {
            onFail(disposable, exception);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(disposable, NetDataHandler.wrapAsBBGException(e));
    }

    @Override
    public void onComplete() {

    }

    /* 检测空 */
    public static abstract class NonNullObserver<T> extends BBGObserver<T> {

        @Override
        public void onSuccess(Disposable disposable, T data) {
            if (data == null) {
                // A null payload fails with code -1 and the generic server-error text, so
                // onPureSuccess never receives null.
                onFail(disposable, new BBGException(-1,
                        Utils.getString(R.string.bbg_publicbiz_server_error)));
            } else {
                onPureSuccess(disposable, data);
            }
        }

        protected abstract void onPureSuccess(Disposable disposable, T data);
    }
}
