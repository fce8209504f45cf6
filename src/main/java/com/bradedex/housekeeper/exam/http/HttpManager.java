/*
 * Wraps the ApiStores calls for exam notifications, hand cases and votes, face checks, and the
 * hand, theory, mock and course exams behind one lazily created shared object. Each public method
 * asks apiStores, a Retrofit implementation built from AppClient.getRetrofit(), for an Observable
 * and passes it with the caller's Subscriber to addSubscription. That helper runs the request on
 * the IO scheduler and delivers results on the Android main thread. It also keeps the Subscription
 * in the single mCompositeSubscription that onUnsubscribe clears. The theory and mock end calls
 * first turn a PostMockEnd into a JSON body, while downloadFile returns a bare Call outside this
 * tracking.
 */
package com.bradedex.housekeeper.exam.http;

import com.google.gson.Gson;
import com.bradedex.housekeeper.exam.bean.PostMockEnd;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * No method here returns a result: outcomes reach the caller only through the Subscriber's onNext,
 * onError and onCompleted callbacks, and the class keeps no exam state between calls.
 */
public class HttpManager {

    /**
     * Retrofit.create generates the ApiStores implementation once per HttpManager; since get()
     * hands out a single instance, every request made through get() shares this one proxy and
     * AppClient's Retrofit instance.
     */
    private ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
    /**
     * Set on the first get() call and never reset by this class, so it lives as long as the class
     * stays loaded.
     */
    private static HttpManager instance;

    public static HttpManager get() {
        // First use builds the instance, and with it apiStores; every later call returns that same
        // object, so its composite of subscriptions is shared by all callers.
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Returns the Retrofit Call unexecuted, so the caller must run it with execute or enqueue and
     * cancel it itself; it is never added to mCompositeSubscription, so onUnsubscribe cannot stop
     * a download.
     */
    public Call<ResponseBody> downloadFile(String url) {
        return apiStores.download(url);
    }
/**
 * 未完成需求的考试通知列表
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamNotifications
 */
public void getExamNotifications(Map<String, String> hashMap, Subscriber subscriber) {
    // Like every wrapper below, the map reaches ApiStores unchanged and no keys are added here;
    // the request starts as soon as addSubscription subscribes, and a failed request arrives in
    // subscriber.onError on the main thread rather than being thrown from this method.
    addSubscription(apiStores.getExamNotifications(hashMap), subscriber);
}


/**
 * 未完成需求考试点击已读
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: readExamNotification
 */
public void readExamNotification(Map<String, String> hashMap, Subscriber subscriber) {
    addSubscription(apiStores.readExamNotification(hashMap), subscriber);
}

//////////////////////////////////////////手举案例相关//////////////////////////////////////////////////////////////
/**
 * 获取手举案例
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getHandAppreciateList
 */
public void getHandAppreciateList(Map<String, String> hashMap, Subscriber subscriber) {
	// Each call is one request and one Subscription added to the shared composite; calling it
	// twice starts two independent requests.
	addSubscription(apiStores.getHandAppreciateList(hashMap), subscriber);
}

/**
 * 获取手举案例
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getHandAppreciateInfo
 */
public void getHandAppreciateInfo(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getHandAppreciateInfo(hashMap), subscriber);
}

/**
 * 赞同添加（点赞）
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: goodAdd
 */
public void goodAdd(Map<String, String> hashMap, Subscriber subscriber) {
	// Vote requests are independent: calling goodAdd and then goodRemove back to back starts two
	// subscriptions whose results may arrive in either order, and nothing here orders them.
	addSubscription(apiStores.goodAdd(hashMap), subscriber);
}

/**
 * 赞同取消（取消点赞）
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: goodRemove
 */
public void goodRemove(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.goodRemove(hashMap), subscriber);
}

/**
 * 反对添加（点踩）
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: badAdd
 */
public void badAdd(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.badAdd(hashMap), subscriber);
}

/**
 * 反对取消（取消点踩）
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: badRemove
 */
public void badRemove(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.badRemove(hashMap), subscriber);
}
//////////////////////////////////////////手举案例相关//////////////////////////////////////////////////////////////

/**
 * 人脸识别
 * <p>
 *
 * @param requestBody
 * @param subscriber
 * @return void
 * @Title: faceCheck
 */
public void faceCheck(RequestBody requestBody, Subscriber subscriber) {
    // Takes a body the caller has already built, so its media type and encoding are the caller's
    // choice, unlike the PostMockEnd end calls that build JSON through createRequestBody.
    addSubscription(apiStores.faceCheck(requestBody), subscriber);
}

/**
 * 修改人脸
 * <p>
 *
 * @param requestBody
 * @param subscriber
 * @return void
 * @Title: updateFace
 */
public void updateFace(RequestBody requestBody, Subscriber subscriber) {
    addSubscription(apiStores.updateFace(requestBody), subscriber);
}

/**
 * 检查用户是否已经上传过人脸返回人脸ID
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: isFace
 */

public void isFace(Map<String, String> hashMap, Subscriber subscriber) {
    // Nothing is cached, so every call issues a fresh request and the answer arrives only in the
    // subscriber.
    addSubscription(apiStores.isFace(hashMap), subscriber);
}

////////////////////////////////考试手举相关//////////////////////////////////////////////////////////////
/**
 * 获取手举列表
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandList
 */
public void getExamHandList(Map<String, String> hashMap, Subscriber subscriber) {
    // The hand exam methods below keep no exam state, so nothing checks that getExamHandBegin ran
    // before endExamHandEnd; any required order must be kept by the caller.
    addSubscription(apiStores.getExamHandList(hashMap), subscriber);
}

/**
 * 获取手举考试结果，考试记录，完成
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandRecodeFinished
 */
public void getExamHandRecodeFinished(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamHandRecodeFinished(hashMap), subscriber);
}


/**
 * 获取未完成的手举考试
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandRecodeUnfinished
 */
public void getExamHandRecodeUnfinished(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamHandRecodeUnfinished(hashMap), subscriber);
}
/**
 * 获取手举考试详情
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandInfo
 */
public void getExamHandInfo(Map<String, String> hashMap, Subscriber subscriber) {
    addSubscription(apiStores.getExamHandInfo(hashMap), subscriber);
}

/**
 * 获取手举考题详情
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandDetail
 */
public void getExamHandDetail(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamHandDetail(hashMap), subscriber);
}

/**
 * 手举考试开始计时
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamHandBegin
 */
public void getExamHandBegin(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamHandBegin(hashMap), subscriber);
}

/**
 * 考试手举结束
 * <p>
 *
 * @param requestBody
 * @param subscriber
 * @return void
 * @Title: endExamHandEnd
 */
public void endExamHandEnd(RequestBody requestBody, Subscriber subscriber) {
	// The end body is forwarded as given, whereas endExamTheoryEnd and endExamMockEnd serialize a
	// PostMockEnd themselves.
	addSubscription(apiStores.endExamHandEnd(requestBody), subscriber);
}
////////////////////////////////考试手举相关//////////////////////////////////////////////////////////////

////////////////////////////////理论考试和模考相关//////////////////////////////////////////////////////////////
/**
 * 获取理论考试列表
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryList
 */
public void getExamTheoryList(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryList(hashMap), subscriber);
}

/**
 * 获取理论考试已完成考试
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryRecodeFinished
 */
public void getExamTheoryRecodeFinished(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryRecodeFinished(hashMap), subscriber);
}

/**
 * 获取考试未完成考试
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryRecodeUnfinished
 */
public void getExamTheoryRecodeUnfinished(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryRecodeUnfinished(hashMap), subscriber);
}

/**
 * 获取理论考试详情
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryInfo
 */
public void getExamTheoryInfo(Map<String, String> hashMap, Subscriber subscriber) {
    addSubscription(apiStores.getExamTheoryInfo(hashMap), subscriber);
}

/**
 * 获取理论考试考题详情
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryDetail
 */
public void getExamTheoryDetail(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryDetail(hashMap), subscriber);
}

/**
 * 理论考试开始计时
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryBegin
 */
public void getExamTheoryBegin(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryBegin(hashMap), subscriber);
}

/**
 * 理论考试结束
 * <p>
 *
 * @param postMockEnd
 * @param subscriber
 * @return void
 * @Title: endExamTheoryEnd
 */
public void endExamTheoryEnd(PostMockEnd postMockEnd, Subscriber subscriber) {
	
	// Gson serializes the fields of postMockEnd into a JSON string, and createRequestBody labels
	// it application/json; a new Gson is built on each call, so no serializer settings carry over
	// between requests.
	RequestBody requestBody = createRequestBody(new Gson().toJson(postMockEnd));
	// The body is built before the request is created, so an exception from serialization is
	// thrown to the caller instead of reaching subscriber.onError.
	addSubscription(apiStores.endExamTheoryEnd(requestBody), subscriber);
}

/**
 * 获取理论考试结果
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamTheoryResult
 */
public void getExamTheoryResult(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamTheoryResult(hashMap), subscriber);
}

////////////////////////////////模拟考试相关//////////////////////////////////////////////////////////////

/**
 * 模拟考试列表
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamMockList
 */
public void getExamMockList(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamMockList(hashMap), subscriber);
}

/**
 * 模拟考试详情
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamMockInfo
 */
public void getExamMockInfo(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamMockInfo(hashMap), subscriber);
}

/**
 * 模拟考试开始计时
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamMockBegin
 */
public void getExamMockBegin(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamMockBegin(hashMap), subscriber);
}

/**
 * 模拟考试结束
 * <p>
 *
 * @param postMockEnd
 * @param subscriber
 * @return void
 * @Title: endExamMockEnd
 */
public void endExamMockEnd(PostMockEnd postMockEnd, Subscriber subscriber) {
	RequestBody requestBody = createRequestBody(new Gson().toJson(postMockEnd));
	// Reuses the PostMockEnd bean and JSON conversion of endExamTheoryEnd; only the ApiStores
	// method it goes to differs.
	addSubscription(apiStores.endExamMockEnd(requestBody), subscriber);
}

/**
 * 获取模拟考试结果
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getExamMockResult
 */
public void getExamMockResult(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getExamMockResult(hashMap), subscriber);
}
////////////////////////////////理论考试和模考相关//////////////////////////////////////////////////////////////

////////////////////////////////课程考试相关//////////////////////////////////////////////////////////////

/**
 * 课程考试列表
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getCourseExamList
 */
public void getCourseExamList(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getCourseExamList(hashMap), subscriber);
}

/**
 * 获取课程考试详情并开始
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getCourseExamBegin
 */
public void getCourseExamBegin(Map<String, String> hashMap, Subscriber subscriber) {
	// Fetching the course exam and starting it is a single request here, unlike the hand, theory
	// and mock flows, which have separate info and begin calls.
	addSubscription(apiStores.getCourseExamBegin(hashMap), subscriber);
}

/**
 * 结束考试
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: endCourseExamBegin
 */
public void endCourseExamBegin(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.endCourseExamBegin(hashMap), subscriber);
}

/**
 * 上传课程考试
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: uploadCourseExamAnswer
 */
public void uploadCourseExamAnswer(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.uploadCourseExamAnswer(hashMap), subscriber);
}

/**
 * 统计人脸验证的次数
 * <p>
 *
 * @param hashMap
 * @param subscriber
 * @return void
 * @Title: getFaceTimes
 */
public void getFaceTimes(Map<String, String> hashMap, Subscriber subscriber) {
	addSubscription(apiStores.getFaceTimes(hashMap), subscriber);
}
////////////////////////////////课程考试相关//////////////////////////////////////////////////////////////

/**
 * 将String转为RequestBody
 * <p>
 *
 * @param value
 * @return okhttp3.RequestBody
 * @Title: createRequestBody
 */
private RequestBody createRequestBody(String value) {
	// The media type names charset utf-8, so OkHttp encodes the string as UTF-8; a JSON string
	// holding non-ASCII answer text therefore becomes multi-byte UTF-8 in the body.
	return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
}

    /**
     * 管理所有的订阅
     */
    private CompositeSubscription mCompositeSubscription;


    /**
     * 将订阅事件添加管理，防止内存泄漏
     * <p>
     *
     * @param observable
     * @param suber
     * @return void
     * @Title: addSubscription
     */
    private void addSubscription(Observable observable, Subscriber suber) {
        // The composite stays null until the first request; both addSubscription overloads repeat
        // this check because either may be the first to run.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        // Operator order matters: subscribeOn(io) moves the HTTP work off the main thread,
        // unsubscribeOn(io) runs cancellation there as well, and observeOn(mainThread) delivers
        // every callback on the UI thread so the subscriber may update views. subscribe starts the
        // request at once, and the returned Subscription is held in the composite until the
        // request ends or is cancelled, so a closed screen's subscriber is not kept after that.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suber);
        mCompositeSubscription.add(subscription);
        suber.add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));
    }

    /**
     * Puts an already created Subscription in the same composite, so onUnsubscribe cancels it
     * along with the requests.
     */
    private void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * -取消订阅，防止内存泄漏
     * <p>
     *
     * @return void
     * @Title: onUnsubscribe
     */
    private void onUnsubscribe() {
        // clear() unsubscribes every held Subscription but leaves the composite open, so later
        // addSubscription calls still run; a cancelled request delivers no further callbacks to
        // its subscriber.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

}
