/*
 * Holds the details of one service order as a single immutable value, with customer contact,
 * assigned service staff, goods info, usage and empty-bucket counts, integer status and type
 * codes, a record list and the evaluation.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Equality, hashCode and copy cover every constructor property, so they include the nested lists
 * and objects. Only remainingEmptyBucketReminder may be null. Money amounts are kept as strings,
 * while counts are Ints.
 */
data class ConventionsDetailBean(
    val cityCompanyName: String,
    val code: String,
    val communityId: String,
    val contactsAddress: String,
    val contactsName: String,
    val contactsPhone: String,
    val createTime: String,
    val currentServiceUid: String,
    val currentServiceUname: String,
    val currentServiceUphone: String,
    val goodsInfo: ConventionsDetailGoodsInfo,
    val id: String,
    val organizationName: String,
    val realCompleteTime: String,
    val realUseCount: Int,
    val recordList: List<ConventionsDetailRecord>,
    val recoveredCount: Int,
    val regionalCompanyName: String,
    val remark: String,
    val serviceCardId: String,
    val singleBarrelAmount: String,
    val status: Int,
    val maxServiceCard: Int,
    val maxEmptyCount: Int,
    val operationType: Int,
    val subscribeUseCount: Int,
    val totalBarrelAmount: String,
    val type: Int,
    val userId: String,
    val orderId: String,
    val userName: String,
    val userPhone: String,
    val depositEmptyCount: Int,//归还押金空桶数量
    val surplusEmptyCount: Int,//可用空桶数量
    val totalEmptyCount: Int,//需要归还空桶数量
    val remainingEmptyBucketReminder: String?,//用户无需最少还桶提示
    val workOrderSource: Int,//工单来源
    val evaluateRecord: EvaluateRecord //评价信息
)
