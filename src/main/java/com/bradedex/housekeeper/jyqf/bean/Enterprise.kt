/*
 * Holds one enterprise record as a flat value with read-only, non-null fields. The status fields
 * stay as raw integers, and most ids and all times stay as strings.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Data class equality, hashCode and copy cover every field, so two records that differ only in
 * updateTime are not equal.
 */
data class Enterprise(
    val applyTime: String,
    val auditName: String,
    val auditPhone: String,
    val auditTime: String,
    val certificateNum: String,
    val certificateType: String,
    val certificationStatus: Int,
    val createTime: String,
    val faceUrl: String,
    val id: Int,
    val leaveStatus: Int,
    val operatorId: String,
    val operatorName: String,
    val ownerId: Int,
    val ownerName: String,
    val phone: String,
    val positionId: Int,
    val positionName: String,
    val realName: String,
    val roleIds: String,
    val roleNames: String,
    val scope: String,
    val updateTime: String
)
