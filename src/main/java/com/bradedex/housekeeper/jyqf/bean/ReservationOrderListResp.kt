/*
 * Wraps one page of ReservationOrderList entries together with pageNum, pageSize and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ReservationOrderListResp(
    val `data`: List<ReservationOrderList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
