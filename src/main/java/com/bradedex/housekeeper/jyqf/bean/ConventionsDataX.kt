/*
 * Contact fields are typed Any, so they accept values of any type.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ConventionsDataX(
    val contactsName: Any,
    val contactsPhone: Any,
    val workOrderId: String
)
