/*
 * Serializable card entry in which only isSelect is mutable, so toggling it changes the equals and
 * hashCode results.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class RenewServiceCardList(
    val deposit: Double,
    val depositBucket: Int,
    val mobile: String,
    val name: String,
    val oneself: Int,
    val serviceCardId: String,
    val surplus: Int,
    var isSelect: Boolean
): Serializable
