/*
 * The PES server's calls of the patrol module (Retrofit, relative to the component's base URL
 * "<platform>/pes/"). Replies come in the PES envelope.
 */
package hik.business.bbg.pephone.api;

import hik.business.bbg.pephone.bean.PesResponse;
import hik.business.bbg.pephone.bean.ProblemData;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PesApi {

    /** 稽查: pass or fail a problem with a comment. */
    @POST("api/v1/jk/problem/{problemUuid}/check")
    Call<BaseHttpObj<Object>> checkAudit(@Body ReqCheckSubmit reqCheckSubmit, @Path("problemUuid") String problemUuid);

    /** 问题中心: a page of problems in one state, captured between the two dates. */
    @GET("api/v1/problem/list")
    Call<PesResponse<ProblemData>> getProblemList(@Query("searchKey") String searchKey, @Query("endTime") String endTime,
            @Query("startTime") String startTime, @Query("sourceType") String sourceType, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("problemStatus") int problemStatus, @Query("orgUuid") String orgUuid);

    /** 问题中心: a problem's detail with its history. */
    @GET("api/v1/problem/detail")
    Call<PesResponse<ProblemDetail>> getProblemDetail(@Query("problemUuid") String problemUuid, @Query("sourceType") String sourceType);
}
