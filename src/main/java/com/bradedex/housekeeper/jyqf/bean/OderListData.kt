/*
 * Bundles every part of one order record (deposit, contact, goods, SKU, order info, service card,
 * share, evaluation) into one immutable value.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * All nine properties are non-null, so each must be supplied.
 */
data class OderListData(val cashPledge: CashPledge,
                        val contactDetail4ApiVo: ContactDetail4ApiVo,
                        val goodsDetail: GoodsDetail,
                        val goodsSkuDetail: GoodsSkuDetail,
                        val orderInfo: OrderInfo,
                        val serviceCard: ServiceCard,  //服务卡信息
                        val serviceCard4ApiVo: ServiceCard4ApiVo,
                        val shareInfo: ShareInfo,
                        val evaluateRecord: EvaluateRecord)
