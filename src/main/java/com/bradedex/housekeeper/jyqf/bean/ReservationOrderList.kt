/*
 * Holds one reservation order with its status, project and subscribe details; it is Serializable,
 * and orderAddress may be null.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class ReservationOrderList(
    val areaCompanyId: String,
    val goodsName: String,
    val orderStatus: Int,
    val projectId: String,
    val projectName: String,
    val subscribeInfoVo: SubscribeInfoVo,
    val orderAddress: OrderAddress?
) : Serializable
