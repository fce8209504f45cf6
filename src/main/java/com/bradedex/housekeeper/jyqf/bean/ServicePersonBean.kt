/*
 * Mutable, serializable record of one service person's numeric id, name and phone.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.io.Serializable

data class ServicePersonBean(var id:Int, var name:String, var phone:String):Serializable
