/*
 * Describes one goods item; only unitName is nullable, so every other property must be supplied.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ConventionsDetailGoodsInfo(
    val brandName: String,
    val categoryName: String,
    val goodsImageUrl: String,
    val goodsName: String,
    val id: String,//商品id
    val unitName: String?,
    val type: Int
)
