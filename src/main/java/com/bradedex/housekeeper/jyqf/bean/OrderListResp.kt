/*
 * Holds one page of order results: the OderListData entries plus pageNum, pageSize and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class OrderListResp(
    val data: List<OderListData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
