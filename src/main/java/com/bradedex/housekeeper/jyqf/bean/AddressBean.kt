/*
 * Carries one saved address record with region names and IDs. Being Serializable lets it travel in
 * Intent or Bundle extras.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * isDefault is the only mutable field, kept apart from the numeric defaultStatus.
 */
data class AddressBean(
    val address: String,
    val appUserId: String,
    val area: String,
    val areaId: String,
    val city: String,
    val cityId: String,
    val createTime: String,
    val customerName: String,
    val deleteStatus: Int,
    val defaultStatus: Int,
    val id: Int,
    val provinces: String,
    val provincesId: String,
    val telephone: String,
    val updateTime: String,
    val weChatUserId: String,
    var isDefault: Boolean
):Serializable
