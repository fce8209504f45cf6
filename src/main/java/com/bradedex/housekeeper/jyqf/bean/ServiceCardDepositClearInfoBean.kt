/*
 * Holds one service card's deposit-clearing record: the owner's unit and work order, deposit and
 * empty-barrel counts (historic, deducted, remaining), and the payment verification details.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Money amounts are kept as String while barrel counts are Int; only the dates, operator name and
 * mobile, and pay order id are nullable.
 */
data class ServiceCardDepositClearInfoBean(
    val communityId: String,//	小区id
    val emptyBarrelSurplusNum: Int,//	空桶剩余数量
    val unitId: String,//	业主单元id
    val unitName: String,//	单元名称
    val workOrderId: String,//	工单id
    val createDate: String?,//	创建时间
    val deductionDeposit: String,//保证金扣除金额
    val deductionEmptyBarrel: Int,//水桶扣除数量
    val deposit: String,//	押金
    val depositEmptyBarrelNum: Int,//	押金空桶数量
    val depositUnitPrice: String,//保证金单价
    val historyDeposit: String,//	历史押金
    val historyEmptyBarrel: Int,//	历史空桶数量
    val optMobile: String?,//	操作手机号
    val optName: String?,//	操作用户名
    val optUserId: String,//	操作用户id
    val payDate: String?,//	核销时间
    val payOrderId: String?,//	核销单号
    val payPicUrl: List<String>,//	支付图片
    val payType: Int,//	核销类型
    val serviceCardId: String,//	服务id
    val mobile: String,//	手机号
    val name: String,//	用户名
    val type: Int
)
