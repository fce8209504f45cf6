/*
 * Carries one service card's details, including its list of goods, as an immutable value that can
 * be written with Java serialization.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Serialization succeeds only if the ServiceGood elements are serializable too; uid and userName
 * are the only fields allowed to be null.
 */
data class ServiceCardData (
    val cityCompanyName: String,
    val communityId: String,
    val createDate: String,
    val endDate: String,
    val mobile: String,

    val oneself: Int,
    val organizationName: String,
    val regionalCompanyName: String,
    val serviceCardId: String,
    val serviceGoods: List<ServiceGood>,
    val status: Int,
    val uid: String?,
    val updateTime: String,
    val userName: String?,
    val workOrderId: String
): Serializable
