/*
 * Immutable holder of three string identifiers, compared by value as a data class.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ReservationOrderCompleteResp(
        val orderId: String,
        val serviceCardId: String,
        val workOrderCardId: String
)
