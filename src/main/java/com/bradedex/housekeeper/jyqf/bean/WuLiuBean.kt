/*
 * One step of a delivery's tracking record: when it happened and what happened.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class WuLiuBean(
    val time: String?,
    val context: String?
) : Serializable
