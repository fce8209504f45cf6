/*
 * Declares the sign board HTTP endpoints that Retrofit turns into calls through the client built
 * in LimitedTimeServiceApi. Every method posts to a path under api/signBoard/apply and returns an
 * RxJava Observable of HttpResult, which Gson fills with the status code, the message and the
 * typed data. Methods marked @FormUrlEncoded send their @Field arguments as a form body. The
 * classification list takes no arguments and so carries no form annotation. Paged lists take
 * pageNum and pageSize as ints. The two write calls, createSignBoard and submitBoardStatus, use
 * HttpResult<Void> because only the status and message come back.
 */
package net;

import bean.SignBoardBean;
import bean.SignBoardClassificationBean;
import bean.SignBoardNameBean;
import bean.SignBoardRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    //创建标识牌
    @FormUrlEncoded
    @POST("api/signBoard/apply/createSignBoardAppy")
    Observable<HttpResult<Void>> createSignBoard(@Field("boardClassId") String boardClassId,
                                                 @Field("boardNameId") String boardNameId,
                                                 @Field("createCount") String createCount,
                                                 @Field("setBoardItemId") String setBoardItemId,
                                                 @Field("setBoardItemName") String setBoardItemName);

    //标识牌分类列表
    @POST("api/signBoard/apply/listByBoardClassWithQuery")
    Observable<HttpResult<List<SignBoardClassificationBean>>> querySignBoardClassificationList();

    //标识牌名称列表
    @FormUrlEncoded
    @POST("api/signBoard/apply/listByBoardName")
    Observable<HttpResult<List<SignBoardNameBean>>> querySignBoardNameList(@Field("classId") String classId);

    //标识牌列表
    @FormUrlEncoded
    @POST("api/signBoard/apply/list")
    Observable<HttpResult<List<SignBoardBean>>> querySignBoardList(@Field("boardClassId")  String boardClassId,
                                                                   @Field("setBoardItemId")  String setBoardItemId,
                                                                   @Field("boardStatus") String boardStatus,
                                                                   @Field("overTimeStatus")  String overTimeStatus,
                                                                   @Field("pageNum") int pageNum,
                                                                   @Field("pageSize") int pageSize);

    //标识牌详情
    @FormUrlEncoded
    @POST("api/signBoard/apply/selectById")
    Observable<HttpResult<SignBoardBean>> querySignBoardDetail(@Field("id") String id);

    //标识牌详情 - 报户专用
    @FormUrlEncoded
    @POST("api/signBoard/apply/selectById")
    Observable<HttpResult<SignBoardBean>> querySignBoardDetailReportUse(@Field("id") String id);

    //创建记录列表
    @FormUrlEncoded
    @POST("api/signBoard/apply/listByOptRecord")
    Observable<HttpResult<List<SignBoardRecordBean>>> querySignBoardRecordList(@Field("optStartTime") String optStartTime,
                                                                               @Field("optEndTime") String optEndTime,
                                                                               @Field("optType") String optType,
                                                                               @Field("optBusId") String optBusId,
                                                                               @Field("pageNum") int pageNum,
                                                                               @Field("pageSize") int pageSize);

    //标识牌 领取  转发 等操作
    @FormUrlEncoded
    @POST("api/signBoard/apply/submitBoardStatus")
    Observable<HttpResult<Void>> submitBoardStatus(@Field("submitBoardStatus") String submitBoardStatus,
                                                   @Field("boardId") String boardId,
                                                   @Field("boardCode") String boardCode,
                                                   @Field("planReturnTime") String planReturnTime,
                                                   @Field("boardCodes") String boardCodes,
                                                   @Field("optComment") String optComment,
                                                   @Field("uploadDatas") String uploadDatas,
                                                   @Field("postCode") String postCode,
                                                   @Field("checkOutType") String checkOutType);

    //查看标识牌
    @FormUrlEncoded
    @POST("api/signBoard/apply/verfiyBoardStatus")
    Observable<HttpResult<SignBoardBean>> verfiyBoardStatus(@Field("boardId") String boardId,
                                                            @Field("submitBoardStatus") int submitBoardStatus);
    //查看标识牌 - 报户专用
    @FormUrlEncoded
    @POST("api/signBoard/apply/verfiyBoardStatus")
    Observable<HttpResult<SignBoardBean>> verfiyBoardStatusReportUser(@Field("boardId") String boardId,
                                                            @Field("submitBoardStatus") int submitBoardStatus);
}
