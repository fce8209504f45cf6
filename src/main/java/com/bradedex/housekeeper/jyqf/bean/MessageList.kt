/*
 * Holds one message record; isDeleted and isRead are var, so the read or deleted state can be
 * changed on the object in place.
 */
package com.bradedex.housekeeper.jyqf.bean

data class MessageList(
    val createTime: String,
    val createUserId: String,
    val description: String,
    val id: Int,
    var isDeleted: Int,
    var isRead: Int,
    val messageContent: String,
    val messageType: Int,
    val messageTypeName: String,
    val modifiedTime: String,
    val modifiedUser: String,
    val note: String,
    val objectId: String,
    val projectId: String,
    val pushType: Int,
    val targetUserId: String
)
