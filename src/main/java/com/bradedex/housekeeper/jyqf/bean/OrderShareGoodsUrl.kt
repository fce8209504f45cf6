/*
 * Wraps a single url string; it is a var, so it can be reassigned after construction.
 */
package com.bradedex.housekeeper.jyqf.bean

data class OrderShareGoodsUrl(
    var url: String
)
