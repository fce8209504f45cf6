/*
 * Wraps one page of empty-barrel records together with paging numbers and the overall total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardEmptyBarrelBean(
    val data: List<ServiceCardEmptyBarrelData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
