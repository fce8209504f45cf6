package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

/**
 * 参考地址
 */
data class ReferenceAddress (
        var id: Int,
        var name: String
): Serializable
