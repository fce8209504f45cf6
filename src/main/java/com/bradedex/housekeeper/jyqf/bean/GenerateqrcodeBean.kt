package com.bradedex.housekeeper.jyqf.bean

/**
 * @Description: 二维码生成
 */
data class GenerateqrcodeBean(
    val code: String,
    val qrCode: String
)
