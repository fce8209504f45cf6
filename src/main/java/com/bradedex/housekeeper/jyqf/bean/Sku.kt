/*
 * Describes one item variant with its prices kept as strings; it is Serializable, and only
 * isSelect can change after construction.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class Sku(
    val attach: String,
    val buyNum: Int,
    val costPrice: String,
    val giveNum: Int,
    val id: String,
    val linePrice: String,
    val name: String,
    val salesPrice: String,
    val isMinPrice: Boolean,
    var isSelect: Boolean //是否选中
) : Serializable {
}
