/*
 * Groups order and work-order counts into one immutable value. Every count is a non-null Int, so
 * each must be supplied when the object is constructed.
 */
package com.bradedex.housekeeper.jyqf.bean

data class DataStatisticsBean(
    val completedServiceCardNum: Int,//其中：已完成服务卡数量
    val inServiceWorkOrderNum: Int,//其中：服务中工单数
    val myWorkOrderNum: Int,//我的工单数
    val newOrderBubbleNum: Int,//新订单数
    val newOrdersMonthNum: Int,//月订单-新订单数量
    val newWordOrdersMonthNum: Int,//月工单-新订单数量
    val newWorkOrderBubbleNum: Int,//新工单数
    val waitPayOrderNum: Int,//待付款订单数
    val waitWorkOrderNum: Int,// 待施工工单数
    val newOrderSubscribeBubbleNum: Int//新订单数
)
