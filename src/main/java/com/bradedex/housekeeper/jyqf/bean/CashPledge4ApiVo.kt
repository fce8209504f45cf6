/*
 * Holds deposit figures for an API; only deposit may be null, and both totals are Doubles.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CashPledge4ApiVo(
    val deposit: String?,//押金
    val depositBucket: Int,//空桶欠桶桶数
    val depositTotal: String,//桶的押金总额
    val depositType: Int,//押金类型
    val emptyBarrel: Int,// 空桶
    val payAmount: Double,//实际金额
    val sumDepositTotal: Double//总押金
)
