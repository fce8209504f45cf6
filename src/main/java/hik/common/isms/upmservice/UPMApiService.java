/*
 * Declares the Retrofit endpoints of the user, auth and privilege services, each returning a Call
 * of HikApiResponse that wraps the bean or String the caller reads. encryptParam and userType
 * fetch the per-user salt, code id, vCode and public key, and verifyCode fetches the captcha
 * image. The login POSTs take an already built RequestBody, so the caller decides field names and
 * encoding. queryMenu and modifyPassword carry a token header. Paths are relative, so they resolve
 * against the base URL the Retrofit instance was built with, and no request is sent until execute
 * or enqueue is called on the Call.
 */
package hik.common.isms.upmservice;

import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.upmservice.bean.EncryptParam;
import hik.common.isms.upmservice.bean.LoginInfo;
import hik.common.isms.upmservice.bean.PlatformMenusList;
import hik.common.isms.upmservice.bean.UPMVerifyCode;
import hik.common.isms.upmservice.bean.UserAttr;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UPMApiService {

    /**
     * 获取加密相关参数：具体信息参考 {@link EncryptParam}
     * @param userName 用户名
     */
    @GET("api/userService/v1/encryptParam")
    Call<HikApiResponse<EncryptParam>> encryptParam(@Query("userName") String userName);

    /**
     * 查询用户类型和公钥:{@link UserAttr}
     * @param userName 用户名
     */
    @GET("api/userService/v1/userType")
    Call<HikApiResponse<UserAttr>> userType(@Query("userName") String userName);

    /**
     * 获取验证码的图片等信息 {@link UPMVerifyCode}
     * @param params 查询参数
     */
    @GET("api/authService/v1/verifyCodeImage")
    Call<HikApiResponse<UPMVerifyCode>> verifyCode(@QueryMap Map<String,Object> params);

    /**
     * 登录返回的信息 {@link LoginInfo}
     * @param body 请求体
     */
    @POST("api/authService/v1/autoLogin")
    Call<HikApiResponse<LoginInfo>> autoLogin(@Body RequestBody body);

    /**
     * 登录返回的信息 {@link LoginInfo}
     * @param body 请求体
     */
    @POST("api/authService/v2/autoLogin")
    Call<HikApiResponse<LoginInfo>> autoLoginV2(@Body RequestBody body);

    /**
     * 登录返回的信息 {@link LoginInfo}
     * @param body 请求体
     */
    @POST("api/authService/v1/clientLoginByOpenId")
    Call<HikApiResponse<LoginInfo>> clientLogin(@Body RequestBody body);

    /**
     * 登录返回的信息 {@link LoginInfo}
     * @param body 请求体
     */
    @POST("api/authService/v1/smsVerifyCodeLogin")
    Call<HikApiResponse<LoginInfo>> loginByPhoneNum(@Body RequestBody body);

    /**
     * 菜单列表
     * @param token token
     * @param queryMap 查询参数
     */
    @GET("api/privilegeService/v1/menus/list")
    Call<HikApiResponse<PlatformMenusList>> queryMenu(@Header("token") String token, @QueryMap Map<String,Object> queryMap);

    /**
     * 修改密码
     * @param token token
     * @param body 请求体
     */
    @POST("api/userService/v1/modifyPassword")
    Call<HikApiResponse<Object>> modifyPassword(@Header("token") String token, @Body RequestBody body);

    /**
     * 获取短信验证码
     * @param phoneNo 手机号
     */
    @GET("api/userService/v1/smsVerifyCode")
    Call<HikApiResponse<Object>> getSmsVerifyCode(@Query("phoneNo") String phoneNo);
}
