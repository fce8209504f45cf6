/*
 * Holds deposit details for one service card; money amounts are strings and bucket counts are
 * integers.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CashPledge(
    val deposit: String,//押金
    val depositBucket: Int,//欠桶数
    val depositTotal: String,//总押
    val depositType: Int,//押金类型
    val emptyBarrel: Int,//空桶欠桶
    val serviceCardId: String//服务卡id
)
