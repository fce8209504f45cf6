/*
 * Holds the same id and name as Community but is not Serializable.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CommunityId(
    val id: String,
    val name:String
)
