/*
 * Supplies compose-ready transformers, one for each RxJava 2 stream type, and all of them apply
 * the same threading. The source is subscribed on the io scheduler and its events are delivered on
 * the Android main thread.
 */
package hik.business.bbg.publicbiz.util.rxjava;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换的变换：在io线程订阅，在主线程观察。
 */
public class Transformers {
    public static <STREAM> SingleTransformer<STREAM, STREAM> singleAdapter() {
        // Apply through compose after the network call and before subscribing. Operators added
        // after compose also run on the main thread, while subscribeOn here moves the subscription
        // and upstream work to io.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <STREAM> ObservableTransformer<STREAM, STREAM> observableAdapter() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <STREAM> FlowableTransformer<STREAM, STREAM> flowableAdapter() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer completableAdapter() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static <STREAM> MaybeTransformer<STREAM, STREAM> maybeAdapter() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
