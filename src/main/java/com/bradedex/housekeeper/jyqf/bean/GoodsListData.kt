/*
 * Immutable data class for one goods list entry; prices are strings, while sales, serviceMode and
 * type are integers.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsListData(
    val description: String,
    val id: String,
    val linePrice: String,
    val litimg: String,
    val name: String,
    val sales: Int,
    val salesPrice: String,
    val serviceMode: Int,
    val type: Int
)
