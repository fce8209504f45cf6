/*
 * Groups a list of VoList entries under one initial string, as a read-only value.
 */
package com.bradedex.housekeeper.jyqf.bean

data class EnterpriceList(
    val initial: String,
    val voList: List<VoList>
)
