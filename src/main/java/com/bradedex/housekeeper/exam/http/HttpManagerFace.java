/*
 * Forwards the same exam, hand case, vote, face and course calls as HttpManager, plus uploadFace
 * and getFaceNum, but its ApiStores proxy is built from AppNewClient.getRetrofit(), so these
 * requests go through that Retrofit instance. Each public method obtains an Observable from
 * apiStores and hands it with the caller's Subscriber to addSubscription. That helper subscribes
 * on the IO scheduler, observes on the Android main thread and stores the Subscription in this
 * class's own composite. HttpManagerFace has its own instance and its own mCompositeSubscription,
 * so clearing one manager never cancels requests started through the other.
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
 * Callers get results only through their Subscriber; the manager they call decides which Retrofit
 * instance a request goes through.
 */
public class HttpManagerFace {

    /**
     * Built from AppNewClient's Retrofit rather than AppClient's, so a call such as faceCheck
     * reaches whatever that instance is configured for, even though the ApiStores method is the
     * same one HttpManager uses.
     */
    private ApiStores apiStores = AppNewClient.getRetrofit().create(ApiStores.class);
    /**
     * Separate from HttpManager's instance field, so the two managers never share state.
     */
    private static HttpManagerFace instance;

    public static HttpManagerFace get() {
        // The first get() call creates the object and its apiStores; later calls return it, so
        // every caller shares one composite of subscriptions.
        if (instance == null) {
            instance = new HttpManagerFace();
        }
        return instance;
    }

    public Call<ResponseBody> downloadFile(String url) {
        // The download Call is returned unexecuted and stays outside mCompositeSubscription; the
        // caller must execute or enqueue it and cancel it when it is no longer needed.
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
    // The map is forwarded as is; the request begins when addSubscription subscribes, and an error
    // goes to subscriber.onError on the main thread instead of being thrown here.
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
	// Each call adds one more Subscription to the shared composite; repeating it starts another
	// request rather than reusing the previous one.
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
	// Votes go out as independent requests, so a quick goodAdd followed by goodRemove may complete
	// in either order; nothing here orders them.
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
    // The caller builds the body, so its media type is the caller's choice; only the PostMockEnd
    // end calls build JSON inside this class.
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
 * 上传和修改人脸
 * <p>
 *
 * @param requestBody
 * @param id
 * @param subscriber
 * @return void
 * @Title: uploadFace
 */
public void uploadFace(RequestBody requestBody, String id, Subscriber subscriber) {
    // Passes id as a separate argument to ApiStores.uploadFace next to the body; how it enters the
    // request is fixed by that interface, and neither value is checked here.
    addSubscription(apiStores.uploadFace(requestBody, id), subscriber);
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
    // No result is cached, so each check is a new network request answered through subscriber.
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
    // The hand exam wrappers hold no state, so nothing here ensures getExamHandBegin precedes
    // endExamHandEnd; the caller must keep any required order.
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
	// Forwards a prebuilt body, unlike endExamTheoryEnd and endExamMockEnd, which serialize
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
	// Only sends the start request; no start time is recorded locally.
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
	
	// Gson turns the fields of postMockEnd into JSON and createRequestBody tags it
	// application/json; a fresh Gson is built on every call.
	RequestBody requestBody = createRequestBody(new Gson().toJson(postMockEnd));
	// Because serialization happens before subscription, an exception from toJson is thrown to the
	// caller rather than delivered to onError.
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
	// Same PostMockEnd bean and conversion as endExamTheoryEnd; only the target ApiStores method
	// changes.
	RequestBody requestBody = createRequestBody(new Gson().toJson(postMockEnd));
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
	// One request both fetches the course exam and starts it, in contrast to the separate info and
	// begin calls of the other exam types.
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
	// Nothing is tallied locally; the figure arrives only through subscriber.
	addSubscription(apiStores.getFaceTimes(hashMap), subscriber);
}

/**
 * 获取我的人脸信息
 * <p>
 *
 * @param hashMap
 * @param examId
 * @param subscriber
 * @return void
 * @Title: getFaceNum
 */
public void getFaceNum(Map<String, String> hashMap, String examId , Subscriber subscriber) {
    // The public name getFaceNum maps to ApiStores.getUserFaceNum; examId travels as its own
    // argument beside the map, and neither is checked before sending.
    addSubscription(apiStores.getUserFaceNum(hashMap, examId), subscriber);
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
	// Because the media type names charset utf-8, OkHttp encodes the JSON string as UTF-8, so
	// non-ASCII text in an answer becomes multi-byte sequences.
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
        // Lazily created on the first request; both addSubscription overloads check for null
        // because either may run first.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        // subscribeOn(io) keeps the HTTP work off the main thread, unsubscribeOn(io) runs
        // cancellation there too, and observeOn(mainThread) delivers callbacks on the UI thread so
        // the subscriber may touch views; subscribe starts the request at once and its
        // Subscription is kept in the composite until the request ends or is cancelled, so a
        // closed screen's subscriber is not kept after that.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suber);
        mCompositeSubscription.add(subscription);
        suber.add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));
    }

    /**
     * Lets an existing Subscription share the composite, so onUnsubscribe cancels it together with
     * the requests.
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
        // clear() cancels every held Subscription yet leaves the composite reusable, so requests
        // added afterwards still run; a cancelled request sends no more callbacks to its
        // subscriber.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

}
