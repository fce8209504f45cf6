/*
 * Immutable record of one subscription's goods, ordering user, service user and times; Java
 * serialization works because every field is a String or Int.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Only the service user's mobile and name may be null.
 */
data class SubscribeInfoVo(
    val failureDate: String,
    val goodsId: String,
    val goodsName: String,
    val goodsOrderStatus: String,
    val goodsType: Int,
    val goodsUrl: String,
    val orderUserName: String,
    val orderUserPhone: String,
    val serviceUserMobile: String?,
    val serviceUserName: String?,
    val subscribeId: String,
    val subscribeTime: String,
    val unitName: String
) : Serializable //预约管理实体
