/*
 * Holds one operation entry: its time, remark, type codes, and the operating user's id, name and
 * phone.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ConventionsDetailRecord(
    val createTime: String,
    val operationRemark: String,
    val operationType: Int,
    val operationUid: String,
    val operationUname: String,
    val operationUphone: String,
    val stageType: Int
)
