/*
 * Serializable order aggregate in which only remark may be null; Java serialization fails unless
 * every nested type is also Serializable.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class ReservationOrderDetails(
    val areaCompanyId: String,
    val orderAddress: OrderAddress,
    val orderContract: OrderContract,
    val orderStatus: Int,
    val projectId: String,
    val projectName: String,
    val remark: String?,
    val shareInfo: ShareInfo,
    val subscribeInfoVo: SubscribeInfoVo
): Serializable
