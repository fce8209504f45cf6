/*
 * Holds static entry points that pair each AppService call with a caller's observer. Each method
 * builds the request Observable from the shared HttpMethod singleton's AppService. It then hands
 * that Observable and the observer to HttpMethod.toSubscribe, and returns the same observer typed
 * as a Disposable. Callers keep that return value so they can dispose the request later. All
 * methods follow the same three steps, so a new endpoint needs an AppService method plus one more
 * wrapper here.
 */
package com.bradedex.housekeeper.housefitment.http;

import com.bradedex.housekeeper.housefitment.bean.MessageBean;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpApi {

    public static Disposable getOrderList(DisposableObserver observer, Map<String, RequestBody> options) {
        // The Observable is held as a raw type, so the compiler does not check the observer's
        // generic type against the service's return type.
        Observable observable = HttpMethod.getInstance().getAppService().getOrderList(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        // No new Disposable is created; the observer passed in is itself the handle the caller
        // disposes.
        return observer;
    }

    public static Disposable getMessageList(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().getMessageList(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }

    public static Disposable getMessageDetail(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().getMessageDetail(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }

    public static Disposable messageRead(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().messageRead(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }
    public static Disposable orderDetail(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().orderDetail(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }

    /**
     * Unlike the other wrappers, this one sends a list of photo records as the request body rather
     * than a map of form parts.
     */
    public static Disposable uploadOrderPhoto(DisposableObserver observer, List<UploadPhotoBean> options) {
        Observable observable = HttpMethod.getInstance().getAppService().uploadOrderPhoto(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }
    public static Disposable editOrder(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().editOrder(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }
    /**
     * Expects one part that is already built, including its field name and filename; for example,
     * RxPartMapUtils.filesToMultipartBodyParts(file, "file") gives such a part.
     */
    public static Disposable uploadFile(DisposableObserver observer, MultipartBody.Part file) {
        Observable observable = HttpMethod.getInstance().getAppService().uploadFile(file);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }

    /**
     * All files go in one request, and the observer still receives a single HttpResult<String>.
     */
    public static Disposable uploadFileList(DisposableObserver observer, List<MultipartBody.Part> file) {
        Observable observable = HttpMethod.getInstance().getAppService().uploadFileList(file);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }

    /**
     * The observer receives an Integer payload, which MySubscriber passes to the listener
     * unwrapped.
     */
    public static Disposable unReadMessageNumber(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().unReadMessageNumber(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }
    public static Disposable readAllMessage(DisposableObserver observer, Map<String, RequestBody> options) {
        Observable observable = HttpMethod.getInstance().getAppService().readAllMessage(options);
        HttpMethod.getInstance().toSubscribe(observable, observer);
        return observer;
    }
}
