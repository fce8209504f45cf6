/*
 * Holds one entry as immutable values, pairing the numeric type code with its display name
 * typeName.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCardBalanData (
    val createDate: String,
    val num: String,
    val orderId: String,
    val type: Int,
    val typeName: String

)
