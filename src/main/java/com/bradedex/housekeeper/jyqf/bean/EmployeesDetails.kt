/*
 * Immutable record of one employee's profile, including linked Enterprise and Organization lists.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Every property is non-null and has no default, so construction needs all fifteen values.
 */
data class EmployeesDetails(
    val birthday: String,
    val certificateNum: String,
    val certificateType: String,
    val company: String,
    val createTime: String,
    val enterpriseList: List<Enterprise>,
    val id: Int,
    val lastLoginTime: String,
    val organizationList: List<Organization>,
    val phone: String,
    val projectId: String,
    val projectName: String,
    val realName: String,
    val registerChannelId: Int,
    val sex: Int
)
