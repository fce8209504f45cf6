/*
 * Holds one employee record as a read-only value: when it was applied for, who reviewed it and
 * when, certification and leave status codes, position, roles and scope.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * Only certificateNum, certificateType and positionName may be null, and implementing Serializable
 * lets a whole instance pass through Java object serialization.
 */
data class EmployeesListData (
        val applyTime: String,
        //审核人
        val auditName: String,
        //审核人电话
        val auditPhone: String,
        //审核时间
        val auditTime: String,
        val certificateNum: String?,
        val certificateType: String?,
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
        val positionName: String?,
        val realName: String,
        val roleIds: String,
        val roleNames: String,
        val scope: String,
        val updateTime: String
) : Serializable
