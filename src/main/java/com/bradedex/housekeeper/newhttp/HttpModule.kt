/*
 * The Koin module MyKoin starts: one OkHttp client (timeouts, a "uid" header with the signed-in
 * user, logging), the Retrofit interfaces of the enterprise API (ZhengqiApi on
 * ApiConstant.BASE_HOST, Zhengqi2Api on ApiConstant.BASE_JYQF2_HOST, CommonApi on
 * ApiConstant.BASE_UPDATE_HOST; Gson, RxJava 2), the wrappers that add threading (ZhengqiImpl,
 * Zhengqi2Impl, CommonImpl) and the DataProvider the screens read them from.
 */
package com.bradedex.housekeeper.newhttp

import com.bradedex.housekeeper.api.CommonApi
import com.bradedex.housekeeper.api.CommonImpl
import com.bradedex.housekeeper.api.Zhengqi2Api
import com.bradedex.housekeeper.api.Zhengqi2Impl
import com.bradedex.housekeeper.api.ZhengqiApi
import com.bradedex.housekeeper.api.ZhengqiImpl
import com.bradedex.housekeeper.applicaption.MyApplication
import com.bradedex.housekeeper.newbase.ApiConstant
import com.bradedex.housekeeper.utils.lee
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val TIMEOUT_SECONDS = 60L

private fun createOkHttpClient(): OkHttpClient {
    val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> message.lee() })
    logging.level = if (MyApplication.getUrlType() == 1) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
    return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // the user id is read on every request, so a later login is picked up
                val builder = chain.request().newBuilder()
                val uid = MyApplication.getUserId_2()
                if (!uid.isNullOrEmpty()) {
                    builder.header("uid", uid)
                }
                chain.proceed(builder.build())
            }
            .addInterceptor(logging)
            .build()
}

private fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

val httpModule = module {
    single { createOkHttpClient() }
    single<ZhengqiApi> { createRetrofit(get(), ApiConstant.BASE_HOST).create(ZhengqiApi::class.java) }
    single<Zhengqi2Api> { createRetrofit(get(), ApiConstant.BASE_JYQF2_HOST).create(Zhengqi2Api::class.java) }
    single<CommonApi> { createRetrofit(get(), ApiConstant.BASE_UPDATE_HOST).create(CommonApi::class.java) }
    single { ZhengqiImpl() }
    single { Zhengqi2Impl() }
    single { CommonImpl() }
    single { DataProvider() }
}
