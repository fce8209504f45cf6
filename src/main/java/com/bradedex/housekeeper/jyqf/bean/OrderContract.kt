/*
 * Describes a signed service-card contract: amount, number and time, signer, card count, signing
 * type and subscription type.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * The amount is a String in yuan, not a number; contract number, time, remark and card id may be
 * null.
 */
data class OrderContract(val contractAmount: String, //合同总金额(元)
                         val contractNumber: String?, //合同编号
                         val contractTime: String?, //合同生成时间
                         val goodsNum: Int, //客户购买的服务卡数量
                         val operatorId: String, //签约人id
                         val operatorMobile: String, //签约人手机号
                         val operatorName: String, //签约人名称
                         val operatorTime: String, //签约时间
                         val remark: String?,
                         val serviceCardId: String?, //服务卡id
                         val serviceType: Int, //签约类型
                         val subscribeType: String) : Serializable
