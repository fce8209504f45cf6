/*
 * Wraps one page of MessageList records with paging numbers and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class MessageListResp(
    val data: List<MessageList>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
