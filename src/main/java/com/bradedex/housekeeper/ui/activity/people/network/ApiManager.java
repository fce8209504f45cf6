/*
 * Runs Retrofit-style RxJava requests for the people screens and passes each outcome to one
 * SubscriberOnNextListener. The request is subscribed on the IO scheduler and observed on the
 * Android main thread, so the listener always runs on the UI thread. Business success or failure
 * is read from the IHttpResult envelope.
 */
package com.bradedex.housekeeper.ui.activity.people.network;

import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.zhusx.core.interfaces.IHttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ApiManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ApiManager apiManager = new ApiManager();

    public static ApiManager getInstance() {
        return apiManager;
    }

    public <T> void request(Observable<? extends IHttpResult<T>> observable, final SubscriberOnNextListener<T> listener) {
        DisposableObserver<IHttpResult<T>> disposableObserver = new DisposableObserver<IHttpResult<T>>() {
            @Override
            public void onNext(IHttpResult<T> t) {
                // A response that arrives but has isSuccess false is still delivered through
                // onNext, so it is turned into a listener error carrying the server's own code and
                // message.
                if (t.isSuccess()) {
                    listener.onNext(t.getData());
                } else {
                    listener.onError(t.getCode(), t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures have no server code, so the fixed string "500" is
                // passed with the exception message, which may be null.
                listener.onError("500", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };

        // Nothing keeps the DisposableObserver, so the request cannot be cancelled from here and
        // runs until it completes or fails.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
    }
}
