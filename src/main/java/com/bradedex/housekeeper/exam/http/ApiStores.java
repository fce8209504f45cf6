/*
 * Declares the Retrofit service for the exam module, with each method mapped to one server path.
 * Most methods return an RxJava Observable of BaseResult, which performs the request only once it
 * is subscribed. Form endpoints send every entry of the given map as a url-encoded field.
 * RequestBody endpoints send the body the caller built, unchanged. The type argument of BaseResult
 * names the type the payload is converted into, and a raw BaseResult is used where no payload type
 * is declared. The face endpoints carry a signature header, and download is the only method that
 * returns a plain Call.
 */
package com.bradedex.housekeeper.exam.http;

import com.bradedex.housekeeper.exam.bean.Course;
import com.bradedex.housekeeper.exam.bean.CourseExamBegin;
import com.bradedex.housekeeper.exam.bean.ExamNotification;
import com.bradedex.housekeeper.exam.bean.FaceNumBean;
import com.bradedex.housekeeper.exam.bean.FaceTimesBean;
import com.bradedex.housekeeper.exam.bean.HandAppreciateInfo;
import com.bradedex.housekeeper.exam.bean.HandAppreciateList;
import com.bradedex.housekeeper.exam.bean.HandExamRecord;
import com.bradedex.housekeeper.exam.bean.HandInfo;
import com.bradedex.housekeeper.exam.bean.HandList;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.MockExamEnd;
import com.bradedex.housekeeper.exam.bean.MockInfo;
import com.bradedex.housekeeper.exam.bean.MockList;
import com.bradedex.housekeeper.exam.bean.TheoryDetail;
import com.bradedex.housekeeper.exam.bean.TheoryExamRecord;
import com.bradedex.housekeeper.exam.bean.TheoryInfo;
import com.bradedex.housekeeper.exam.bean.TheoryList;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every path is relative, so the base URL of the Retrofit instance decides the host. Paths with
 * the api/ prefix and those without it, such as getUserFaceNum and uploadUserFace, both resolve
 * against that same base. The examHand, examMock and examTheory groups each offer list, detail or
 * info, begin, end and record paths. Their end calls post a RequestBody, and only the mock and
 * theory end calls also declare a JSON Content-Type header. Returning an Observable lets
 * ApiCallback act as the subscriber, reading errcode and errmsg from the serialized BaseResult.
 */
public interface ApiStores {

    /*
     * 用户考试理论通知接口 notice/list
     */
    @FormUrlEncoded
    @POST("api/notice/list")
    Observable<BaseResult<List<ExamNotification>>> getExamNotifications(@FieldMap Map<String, String> data);

    /*
     * 读取理论通知 notice/read
     */
    @FormUrlEncoded
    @POST("api/notice/read")
    Observable<BaseResult> readExamNotification(@FieldMap Map<String, String> data);

    /*---------------------------------- 实操考试界面 --------------------------------------*/
    /**
     * 今日实操列表 本接口提供
     * 用户今日实操考试列表
     * examHand/list
     */
    @FormUrlEncoded
    @POST("api/examHand/list")
    Observable<BaseResult<List<HandList>>> getExamHandList(@FieldMap Map<String, String> data);

    /**
     * 实操考试获取考试信息
     * examHand/detail
     */

    @FormUrlEncoded
    @POST("api/examHand/detail")
    Observable<BaseResult<HandInfo>> getExamHandDetail(@FieldMap Map<String, String> data);

    /**
     * 实操考试开始考试 examHand/begin
     */
    @FormUrlEncoded
    @POST("api/examHand/begin")
    Observable<BaseResult<MockExamBegin>> getExamHandBegin(@FieldMap Map<String, String> data);

    /**
     * 用户历史实操考试信息 examHand/yRecord
     */

    @FormUrlEncoded
    @POST("api/examHand/yRecord")
    Observable<BaseResult<List<HandExamRecord>>> getExamHandRecodeFinished(@FieldMap Map<String, String> data);

    /**
     * 用户未完成实操考试信息 examHand/nRecord
     */
    @FormUrlEncoded
    @POST("api/examHand/nRecord")
    Observable<BaseResult<List<HandExamRecord>>> getExamHandRecodeUnfinished(@FieldMap Map<String, String> data);


    /**
     * 扫码  examHand/info
     * 通过扫码，得到的信息
     */
    @FormUrlEncoded
    @POST("api/examHand/info")
    Observable<BaseResult<HandInfo>> getExamHandInfo(@FieldMap Map<String, String> data);

    /**
     * 实操考试结束
     */
    @POST("api/examHand/end")
    Observable<BaseResult> endExamHandEnd(@Body RequestBody information);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("api/promote/goodAdd")
    Observable<BaseResult> goodAdd(@FieldMap Map<String, String> data);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("api/promote/goodRemove")
    Observable<BaseResult> goodRemove(@FieldMap Map<String, String> data);

    /**
     * 差评
     */
    @FormUrlEncoded
    @POST("api/promote/badAdd")
    Observable<BaseResult> badAdd(@FieldMap Map<String, String> data);

    /**
     * 取消差评
     */
    @FormUrlEncoded
    @POST("api/promote/badRemove")
    Observable<BaseResult> badRemove(@FieldMap Map<String, String> data);

    /**
     * 实操列表
     */
    @FormUrlEncoded
    @POST("api/promote/list")
    Observable<BaseResult<List<HandAppreciateList>>> getHandAppreciateList(@FieldMap Map<String, String> data);

    /**
     * 实操详情
     */
    @FormUrlEncoded
    @POST("api/promote/info")
    Observable<BaseResult<HandAppreciateInfo>> getHandAppreciateInfo(@FieldMap Map<String, String> data);

    /*---------------------------------- 模拟考试界面 --------------------------------------*/
    /**
     * 今日模拟考试列表examMock/list
     * 用户今日模拟考试列表
     */
    @FormUrlEncoded
    @POST("api/examMock/list")
    Observable<BaseResult<List<MockList>>> getExamMockList(@FieldMap Map<String, String> data);

    /**
     * 模拟考试获取考试信息examMock/info
     * 本接口提供模拟考试前获取考试信息
     */
    @FormUrlEncoded
    @POST("api/examMock/info")
    Observable<BaseResult<MockInfo>> getExamMockInfo(@FieldMap Map<String, String> data);


    /**
     * 模拟考试开始考试examMock/begin
     * 本接口提供模拟考试考试试卷。
     */
    @FormUrlEncoded
    @POST("api/examMock/begin")
    Observable<BaseResult<MockExamBegin>> getExamMockBegin(@FieldMap Map<String, String> data);

    /**
     * 模拟考试结束答题
     * 本接口提交模拟考试成绩
     * 返回考试成绩记录
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("api/examMock/end")
    Observable<BaseResult<MockExamEnd>> endExamMockEnd(@Body RequestBody parameter);

    /**
     * 模拟考试上一次考试记录
     * examMock/result
     * <p>
     * 本接口提供模拟考试记录
     */
    @FormUrlEncoded
    @POST("api/examMock/result")
    Observable<BaseResult<MockExamEnd>> getExamMockResult(@FieldMap Map<String, String> data);

    /***------------------------理论答题（答题结束成绩）----------------------------------------*/
    /**
     * 理论考试结束答题
     * 本接口提交理论考试成绩
     * 返回考试成绩记录
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("api/examTheory/end")
    Observable<BaseResult<MockExamEnd>> endExamTheoryEnd(@Body RequestBody parameter);


    /*------------------------------理论考试------------------------------------------------------------*/
    /**
     * 理论考试上一次考试记录:
     * examTheory/result
     */
    @FormUrlEncoded
    @POST("api/examTheory/result")
    Observable<BaseResult<MockExamEnd>> getExamTheoryResult(@FieldMap Map<String, String> data);

    /**
     * 理论考试获取考试信息
     * 本接口提供理论考试前获取考试详情
     * <p>
     * /examTheory/detail
     */
    @FormUrlEncoded
    @POST("api/examTheory/detail")
    Observable<BaseResult<TheoryDetail>> getExamTheoryDetail(@FieldMap Map<String, String> data);


    /**
     * 理论考试试卷列表
     * 本接口提供理论考试试卷列表
     * /examTheory/list
     */
    @FormUrlEncoded
    @POST("api/examTheory/list")
    Observable<BaseResult<List<TheoryList>>> getExamTheoryList(@FieldMap Map<String, String> data);

    /**
     * 理论考试信息
     * /examTheory/info
     */
    @FormUrlEncoded
    @POST("api/examTheory/info")
    Observable<BaseResult<TheoryInfo>> getExamTheoryInfo(@FieldMap Map<String, String> data);

    /**
     * 理论考试开始考试
     * /examTheory/begin
     * 本接口提供理论考试考试试卷。
     */
    @FormUrlEncoded
    @POST("api/examTheory/begin")
    Observable<BaseResult<MockExamBegin>> getExamTheoryBegin(@FieldMap Map<String, String> data);

    /**
     * 用户历史理论考试信息 examTheory/yRecord
     */
    @FormUrlEncoded
    @POST("api/examTheory/yRecord")
    Observable<BaseResult<List<TheoryExamRecord>>> getExamTheoryRecodeFinished(@FieldMap Map<String, String> data);

    /**
     * 用户未完成理论考试信息 examTheory/nRecord
     */
    @FormUrlEncoded
    @POST("api/examTheory/nRecord")
    Observable<BaseResult<List<TheoryExamRecord>>> getExamTheoryRecodeUnfinished(@FieldMap Map<String, String> data);

    /*-----------------------------------------------------------------------------------------*/
    /**
     * 判断当前系统用户是否有人脸信息
     */
    @GET("getUserFaceNum")
    Observable<BaseResult<List<FaceNumBean>>> getUserFaceNum(@QueryMap Map<String, String> map1, @Header("signature") String token);

    /**
     * 录入人脸同步接口
     */
    @POST("uploadUserFace")
    Observable<BaseResult> uploadFace(@Body RequestBody parameter, @Header("signature") String token);
    /*-----------------------------------------------------------------------------------------*/


    /*---------------------------------------补考使用接口----------------------------------------*/
    /**
     * 获取补考安排
     * api/courseExam/list
     */
    @FormUrlEncoded
    @POST("api/courseExam/list")
    Observable<BaseResult<List<Course>>> getCourseExamList(@FieldMap Map<String, String> data);

    /**
     * Posts the form to courseExam/examBegin and converts the payload into CourseExamBegin. Like
     * the other course calls, it sends exactly the fields the caller put in the map, so any
     * signing or user id must already be inside that map.
     */
    @FormUrlEncoded
    @POST("api/courseExam/examBegin")
    Observable<BaseResult<CourseExamBegin>> getCourseExamBegin(@FieldMap Map<String, String> data);

    /**
     * Uses a raw BaseResult, so no payload is converted. A subscriber such as ApiCallback can
     * therefore act only on errcode and errmsg, and onSuccess receives the untyped result.
     */
    @FormUrlEncoded
    @POST("api/courseExam/answer")
    Observable<BaseResult> uploadCourseExamAnswer(@FieldMap Map<String, String> data);

    /**
     * Posts the form to courseExam/examEnd. Like the answer upload, it declares no payload type,
     * so success is known only from the status fields.
     */
    @FormUrlEncoded
    @POST("api/courseExam/examEnd")
    Observable<BaseResult> endCourseExamBegin(@FieldMap Map<String, String> data);
    /*-----------------------------------------------------------------------------------------*/

    /**
     * 获取人脸识别次数
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("api/examTool/getFaceTimes")
    Observable<BaseResult<FaceTimesBean>> getFaceTimes(@FieldMap Map<String, String> data);

    @POST("api/examTool/updateFace")
    Observable<BaseResult> updateFace(@Body RequestBody parameter);

    /**
     * Handles its body the same way as updateFace: the RequestBody goes out as built, with its own
     * media type.
     */
    @POST("api/examTool/faceCheck")
    Observable<BaseResult> faceCheck(@Body RequestBody parameter);

    /**
     * Converts the payload to a plain String instead of a bean, so the caller has to interpret its
     * contents.
     */
    @FormUrlEncoded
    @POST("api/examTool/isFace")
    Observable<BaseResult<String>> isFace(@FieldMap Map<String, String> data);


    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
