/*
 * Carries the same service card counts and ids as ServiceCard, except that it has no
 * workOrderCardId.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ServiceCard4ApiVo(
    val goodsGivingCardNumber: Int,
    val goodsNum: Int,
    val goodsNumRemaining: Int,
    val goodsNumTotal: Int,
    val goodsUseNum: Int,
    val serviceCardId: String,
    val useFinishTime: String
)
