/*
 * Mutable data class whose price and oldPrice are Strings, not numbers.
 */
package com.bradedex.housekeeper.jyqf.bean

data class LvyueBean(
    var id: Int,
    var name: String,
    var beizhu: String,
    var price: String,
    var oldPrice: String,
)
