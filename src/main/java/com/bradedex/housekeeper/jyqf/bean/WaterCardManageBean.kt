package com.bradedex.housekeeper.jyqf.bean

/**
 * Des:水卡列表
 */
data class WaterCardManageBean(
    var id: Int,
    var name: String,
    var beizhu: String,
    var price: String,
    var oldPrice: String
)
