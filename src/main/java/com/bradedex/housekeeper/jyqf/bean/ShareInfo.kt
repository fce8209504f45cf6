/*
 * Holds one share's channel, time, way, id and sharer details; only sharePerson and
 * sharePersonPhone may be null.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class ShareInfo(
        val shareChannel: Int,//分享渠道
        val sharePerson: String?,//分享人名
        val sharePersonPhone: String?,//分享电话
        val shareTime: String,//分享时间
        val shareWay: String,//分享方式
        val shareId: Int,
        val sharePersonId: String,//分享人id
        val sharePersonName: String//分享人姓名

) : Serializable
