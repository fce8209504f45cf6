/*
 * The envelope of the enterprise (jyqf) API's answers: success flag, message, code and the payload
 * under data. OnDataSuccessListener passes it on when success is true and shows msg otherwise.
 * The members are vals so that callers can smart-cast data after a null check.
 */
package com.bradedex.housekeeper.newhttp

data class BaseResponse<T>(
        val code: Int? = null,
        val msg: String? = null,
        val success: Boolean? = null,
        val data: T? = null
)
