/*
 * Immutable price and quantity breakdown for one combo; prices are strings, goodsAmount is a
 * Double, and only comboName may be null.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsSkuDetail(
    val comboId: String,
    val comboName: String?,
    val costPrice: String,
    val costPriceTotal: String,
    val goodsAmount: Double,
    val goodsGivingNumber: Int,
    val goodsNumber: Int,
    val linePrice: String,
    val mealsNumber: Int,
    val salesPrice: String,
    val totalPriceAmount: String
)
