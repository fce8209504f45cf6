/*
 * Holds a community id and name, and implements Serializable so Java serialization accepts it.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class Community(
    val id: String,
    val name:String
): Serializable
