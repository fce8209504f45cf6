/*
 * Holds one page of goods list entries with its page number, page size and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class GoodsListResp(
    val `data`: List<GoodsListData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
