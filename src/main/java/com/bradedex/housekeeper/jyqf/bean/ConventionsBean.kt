/*
 * Pairs an integer code and message with a ConventionsDataX payload.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ConventionsBean(
    val code: Int,
    val `data`: ConventionsDataX,
    val msg: String
)
