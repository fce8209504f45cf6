/*
 * Declares one Retrofit GET on the relative path query; every map entry becomes a query parameter,
 * and the reply carries WuLiuBean items.
 */
package com.bradedex.housekeeper.api

import com.bradedex.housekeeper.jyqf.bean.WuLiuBean
import com.bradedex.housekeeper.newhttp.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CommonApi {
    @GET("query")
    fun query(
        @QueryMap text: Map<String, String>
    ): Observable<BaseResponse<List<WuLiuBean>>>
}
