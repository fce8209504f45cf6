package com.bradedex.housekeeper.jyqf.bean

/**
 * Des:支付凭证
 */
data class ZhifuPingzheng(
    var id: Int,
    var url: String
)
