/*
 * Holds a service card's used, remaining and total counts and its ids, with workOrderCardId added
 * beyond ServiceCard4ApiVo.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCard(
    val goodsGivingCardNumber: Int,
    val goodsNum: Int,
    val goodsNumRemaining: Int,
    val goodsNumTotal: Int,
    val goodsUseNum: Int,
    val serviceCardId: String,
    val useFinishTime: String,
    val workOrderCardId: String
)
