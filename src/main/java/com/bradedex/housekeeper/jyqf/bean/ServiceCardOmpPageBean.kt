/*
 * One page of service card results, with page number, size and overall total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardOmpPageBean(
    val data: List<ServiceCardData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
