/*
 * Holds a response made of a numeric code, a list of brands and an untyped message.
 */
package com.bradedex.housekeeper.jyqf.bean

data class BrandmanagementBean(
    val code: Int,
    val `data`: List<BrandmanagementBeanData>,
    val msg: Any
)
