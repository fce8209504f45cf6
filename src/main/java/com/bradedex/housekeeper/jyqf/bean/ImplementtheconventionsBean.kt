/*
 * One page of ImplementtheconventionsData items with its page number, size and total count.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ImplementtheconventionsBean(
    val data: List<ImplementtheconventionsData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
