/*
 * Read-only record of one order's header: area company, project, confirming person, customer,
 * timestamps, amounts, payment and status, with no logic of its own beyond the generated
 * data-class members.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Amounts and times are kept as strings, while orderStatus, payWayType and serverWay are integer
 * codes; only orderUserName is nullable, and imageUrls is an untyped List<Any>.
 */
data class OrderInfo(val areaCompany: String,
                     val areaCompanyId: String,
                     val confirmDate: String,
                     val confirmPersonName: String,
                     val confirmPersonPhone: String,
                     val createTime: String,
                     val finishTime: String,
                     val imageUrls: List<Any>,
                     val orderAmount: String,
                     val orderId: String,
                     val orderStatus: Int,
                     val orderUserName: String?,
                     val orderUserPhone: String,
                     val payAmount: String,
                     val payTime: String,
                     val payWayType: Int,
                     val preferentialAmount: String,
                     val projectId: String,
                     val projectName: String,
                     val remark: String,
                     val serverWay: Int,
                     val transactionNo: String
                       )
