package hik.business.bbg.appportal.test.net;

import hik.business.bbg.appportal.login.sms.ResponseLogin;
import hik.business.bbg.appportal.test.bean.ResponseSMSCode;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The platform's SMS calls (relative to its /isupm/ root). */
public interface DXService {

    @GET("api/userService/v1/smsVerifyCode")
    Observable<ResponseSMSCode> getSMSCode(@Query("phoneNo") String phoneNo);

    @POST("api/authService/v1/smsVerifyCodeLogin")
    Observable<ResponseLogin> loginBySMS(@Body RequestBody body);
}
