/*
 * Holds a contact's address, name and phone as non-null strings.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ContactDetail4ApiVo(
    val contactsAddress: String,
    val contactsName: String,
    val contactsPhone: String
)
