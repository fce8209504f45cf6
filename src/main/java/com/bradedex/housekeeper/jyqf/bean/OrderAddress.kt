/*
 * Holds one address with province, city and district ids and names, plus the user's name and
 * mobile.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Serializable; only userMobile and userName may be null.
 */
data class OrderAddress(
    val address: String,
    val cityId: String,
    val cityName: String,
    val districtId: String,
    val districtName: String,
    val id: String,
    val provinceId: String,
    val provinceName: String,
    val userMobile: String?,
    val userName: String?
) : Serializable
