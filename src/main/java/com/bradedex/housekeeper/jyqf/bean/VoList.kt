package com.bradedex.housekeeper.jyqf.bean

/**
 * 所有权人信息的实体
 */
data class VoList(
    val adminNum: Int,
    val employeesNum: Int,
    val housesDtoList: List<HousesDto>,
    val id: Int,
    val initial: String,
    val isDeleted: Int,
    val linkman: String,
    val linkmanPhone: String,
    val mobile: String,
    val organizationList: List<Organization>,
    val ownerId: String,
    val ownerName: String,
    val ownerType: String,
    val phone: String?,
    val remark: String
)
