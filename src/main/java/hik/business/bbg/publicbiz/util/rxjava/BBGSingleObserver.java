/*
 * Single-valued counterpart of BBGObserver. The one BBGResponse is unwrapped by NetDataHandler and
 * passed to onSuccess(Disposable, T). A BBGException from unwrapping, or a stream error, reaches
 * onFail. Each callback gets the Disposable saved at subscription.
 */
package hik.business.bbg.publicbiz.util.rxjava;

import hik.business.bbg.pephone.R;
import hik.business.bbg.publicbiz.model.BBGException;
import hik.business.bbg.publicbiz.model.BBGResponse;
import hik.business.bbg.publicbiz.retrofit.NetDataHandler;
import hik.business.bbg.publicbiz.util.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * BBG流对象
 */
public abstract class BBGSingleObserver<T>
        implements SingleObserver<BBGResponse<T>>, Callback<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onSuccess(BBGResponse<T> response) {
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

    /* 检测空*/
    public static abstract class NonNullObserver<T> extends BBGSingleObserver<T> {
        @Override
        public void onSuccess(Disposable disposable, T data) {
            if (data == null) {
                // A null payload becomes a failure with code -1 and the generic server-error text,
                // so onPureSuccess only receives non-null data.
                onFail(disposable, new BBGException(-1,
                        Utils.getString(R.string.bbg_publicbiz_server_error)));
            } else {
                onPureSuccess(disposable, data);
            }
        }

        protected abstract void onPureSuccess(Disposable disposable, T data);
    }
}
