/*
 * Immutable record pairing an order id with an empty-barrel count, date and type.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardEmptyBarrelData(
    val createDate: String,
    val num: String,
    val orderId: String,
    val type: Int,
    val typeName: String
)
