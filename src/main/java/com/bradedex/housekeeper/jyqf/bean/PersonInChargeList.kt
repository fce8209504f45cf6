/*
 * Serializable record of an id, loginAcct and name, with a workOrderId that can be reassigned.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class PersonInChargeList(
    val id: String,
    val loginAcct: String,
    var workOrderId: String,
    val name: String
) : Serializable
