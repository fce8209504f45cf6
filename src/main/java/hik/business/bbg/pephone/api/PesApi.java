/*
 * The PES server's calls of the patrol module (Retrofit, relative to the component's base URL
 * "<platform>/pes/"). Replies come in the PES envelope.
 */
package hik.business.bbg.pephone.api;

import hik.business.bbg.pephone.bean.Req.ReqCheckSubmit;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PesApi {

    /** 稽查: pass or fail a problem with a comment. */
    @POST("api/v1/jk/problem/{problemUuid}/check")
    Call<BaseHttpObj<Object>> checkAudit(@Body ReqCheckSubmit reqCheckSubmit, @Path("problemUuid") String problemUuid);
}
