package com.bradedex.housekeeper.jyqf.bean

/**
 * Des:字典
 */
data class Zidian(
    val id: Int,//id
    val dictionariesName: String,//字典名称
    val dictionariesRemark: String,//字典备注
    val status: Boolean//字典状态
)
