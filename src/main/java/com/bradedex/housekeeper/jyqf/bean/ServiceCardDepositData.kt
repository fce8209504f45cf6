/*
 * Holds one deposit record entry with its order, barrel count, amount text and type label.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardDepositData(
    val createDate: String,
    val emptyBarrelNum: Int,
    val num: String,
    val orderId: String,
    val otherRecords : String,
    val plus: Int,
    val type: Int,
    val typeName: String
)
