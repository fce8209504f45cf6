/*
 * Wraps one page of ServiceCardBalanData entries together with pageNum, pageSize and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardBalanBean(
    val data: List<ServiceCardBalanData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
