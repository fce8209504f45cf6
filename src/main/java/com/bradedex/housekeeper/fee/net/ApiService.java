/*
 * The housekeeper-fee endpoints (Retrofit, RxJava 1). Each answer is the whole HttpResult.
 */
package com.bradedex.housekeeper.fee.net;

import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    @GET("app/income/query")
    Observable<HttpResult<FreeHomeEntity>> incomeQuery(@Query("phone") String phone);

    @GET("app/authorization/url")
    Observable<HttpResult<GetUrlEntity>> getUrl(@Query("phone") String phone);

    @GET("app/income/detail")
    Observable<HttpResult<IncomeDetailEntity>> incomeDetail(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("app/withdraw")
    Observable<HttpResult> withdraw(@Field("phone") String phone, @Field("alipayName") String alipayName,
                                    @Field("alipayAccount") String alipayAccount, @Field("amount") String amount);

    @GET("app/order/list")
    Observable<HttpResult<OrderDetailEntity>> orderDetail(@Query("phone") String phone, @Query("tkStatus") String tkStatus,
                                                          @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
}
