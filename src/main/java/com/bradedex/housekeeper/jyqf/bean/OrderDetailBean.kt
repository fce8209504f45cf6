/*
 * Holds one order's details as an immutable data class, whose equality, hashing, copy and toString
 * all come from these constructor properties.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Only payTime, transactionNo and unitName accept null; every other property is non-null, and
 * payAmount is a Double while totalPriceAmount is a String.
 */
data class OrderDetailBean (
    val cancelTime: String,
    val cashPledge4ApiVo: CashPledge4ApiVo,
    val goodsNumber: Int,
    val goodsSkuDetail: GoodsSkuDetail,
    val orderAddress: OrderAddress,
    val orderGoodsDeliveryInfo: OrderGoodsDeliveryInfo,
    val canceledInfo: CanceledInfo,
    val orderId: String,
    val orderStatus: Int,
    val orderTime: String,
    val payAmount: Double,
    val payTime: String?,
    val confirmDate: String,
    val confirmPersonName:String,
    val confirmPersonPhone: String,
    val payWayType: String,
    val imageUrls: List<String>,
    val remark: String,
    val renewNo: String,
    val totalPriceAmount: String,
    val shareInfo: ShareInfo,
    val transactionNo: String?,
    val unitName: String?,
    val orderUserId:String,
    val orderUserName:String,
    val orderUserPhone:String,
    val workOrderCardId:String,
    val evaluateRecord: EvaluateRecord
)
