/*
 * Read-only value holder for one goods line of an order, with category, SKU and SPU ids, quantity,
 * price, unit and image URL.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Only goodsSkuValue may be null; the generated equals, hashCode and copy use all ten fields.
 */
data class OrderGoodsDeliveryInfo(val category: String,
                                  val goodsName: String,
                                  val goodsNumber: Int,
                                  val goodsPrice: Int,
                                  val goodsType: Int,
                                  val goodsSkuId: String, //sku id
                                  val goodsSkuValue: String?, //属性名称
                                  val goodsSpuId: String,
                                  val goodsUrl: String,
                                  val unitName: String)
