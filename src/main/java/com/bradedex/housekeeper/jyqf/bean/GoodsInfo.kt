/*
 * Immutable data class holding one goods item's identity, labels, image URL, completion time and
 * use count.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsInfo(
    val id: String,
    val realCompleteTime: String,
    val realUseCount: Int,
    val brandName: String,
    val categoryName: String,
    val unitName: String,
    val goodsImageUrl: String,
    val goodsName: String
)
