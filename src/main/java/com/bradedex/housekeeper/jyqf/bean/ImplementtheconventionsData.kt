/*
 * Immutable data class for one service record with goods info, an evaluation and a nested record
 * list, with equals, copy and componentN built from every constructor field.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ImplementtheconventionsData(
    val recordList: List<Record>,
    val cityCompanyName: Any,
    val communityId: String,
    val createTime: String,
    val lastOperationType: Int,
    val currentServiceUid: Any,
    val currentServiceUname: String,
    val currentServiceUphone: Any,
    val goodsInfo: GoodsInfo,
    val id: String,
    val organizationName: Any,
    val regionalCompanyName: Any,
    val status: Int,
    val subscribeUseCount: Int,
    val type: Int,
    val userId: String,
    val userName: String,
    val serviceCardId: String,

    val depositEmptyCount: String,//押桶数
    val surplusEmptyCount: String,//剩余押桶
    val remainingEmptyBucketReminder: String?,//小于(等于)标准的空桶
    val userPhone: String,//当前用户电话
    val realUseCount: String,//调节后的更换桶数
    val evaluateRecord: EvaluateRecord//服务评价
)
