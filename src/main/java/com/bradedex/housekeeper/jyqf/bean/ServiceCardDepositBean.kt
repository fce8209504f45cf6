/*
 * Wraps one page of ServiceCardDepositData entries together with the paging values pageNum,
 * pageSize and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardDepositBean(
    val data: List<ServiceCardDepositData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
