/*
 * Carries an agree flag, three untyped goods lists, and the orderId and workOrderCardId strings.
 */
package com.bradedex.housekeeper.jyqf.bean

data class OrderPlaceDeliveryResp(
    val agree: Boolean,
    val goodsNotStock: List<Any>,
    val goodsOutStock: List<Any>,
    val goodsRestrictQuantity: List<Any>,
    val orderId: String,
    val workOrderCardId: String
)
