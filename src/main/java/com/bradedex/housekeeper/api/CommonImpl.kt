/*
 * Wraps a Koin-provided CommonApi, passing each query map through unchanged and returning the
 * Observable with im() applied.
 */
package com.bradedex.housekeeper.api

import com.bradedex.housekeeper.jyqf.bean.WuLiuBean
import com.bradedex.housekeeper.newhttp.BaseResponse
import com.bradedex.housekeeper.newhttp.im

import io.reactivex.Observable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommonImpl : CommonApi, KoinComponent {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val api: CommonApi by inject()
    override fun query(text: Map<String, String>): Observable<BaseResponse<List<WuLiuBean>>> {
        return api.query(text).im()
    }
}
