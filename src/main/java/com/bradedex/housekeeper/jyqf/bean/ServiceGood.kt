/*
 * Describes one goods item on a service card: brand, category, SKU, unit, deposit prices and
 * barrel counts, plus used, remaining and in-progress quantities.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Serializable lets whole instances go through Java serialization; prices stay strings while
 * counts and flags are integers.
 */
data class ServiceGood(
    val brandId: String,
    val brandName: String,
    val categoryId: String,
    val categoryName: String,
    val deposit: String,
    val depositBucket: Int,
    val depositBucketPrice: String,
    val depositPrice: String,
    val depositType: Int,
    val emptyBarrel: Int,
    val goodsType: Int,
    val goodsId: String,
    val goodsName: String,
    val goodsPicUrl: String,
    val historyDeposit: String,
    val unitId: String,
    val unitName: String,
    val historyDepositBucket: Int,
    val historyTotalDepositBucket: Int,
    val inProgressNum: Int,
    val skuId: String,
    val skuName: String,
    val status: Int,
    val surplusNum: Int,
    val usedNum: Int):Serializable
