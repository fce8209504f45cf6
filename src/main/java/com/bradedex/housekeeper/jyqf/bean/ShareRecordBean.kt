/*
 * Immutable record of one share, pairing the sharer with a jump target, path and account fields;
 * unlike ShareInfo, shareWay is an Int and no field may be null.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ShareRecordBean(val id: Int,
                           val jumpId: String,
                           val jumpPage: String,
                           val shareChannel: Int,
                           val sharePersonId: String,
                           val sharePersonName: String,
                           val sharePersonPhone: String,
                           val shareTime: String,
                           val path: String,
                           val originalAccountId: String,
                           val theMapSAddress: String,
                           val shareWay: Int)
