/*
 * Records who cancelled, through which channel and at what time.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CanceledInfo(
    val channel: Int,//渠道
    val personMobile: String,
    val personName: String,
    val time: String//时间
)
