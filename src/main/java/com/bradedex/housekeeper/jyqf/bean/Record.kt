/*
 * Immutable value type whose equality and copy cover all five fields.
 */
package com.bradedex.housekeeper.jyqf.bean

data class Record(
        val createTime:String,
        val operationRemark: String,
        val operationType:Int,
        val operationUid:String,
        val stageType:Int
)
