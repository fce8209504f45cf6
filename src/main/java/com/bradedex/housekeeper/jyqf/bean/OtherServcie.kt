/*
 * Pairs a fixed id, title and Int image with a mutable count that starts at zero.
 */
package com.bradedex.housekeeper.jyqf.bean

data class OtherServcie(
    val id: Int,
    val title: String,
    val image: Int,
    var count: Int = 0
)
