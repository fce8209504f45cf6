/*
 * Holds one service order item's id, name, beizhu, and current and old price as strings.
 */
package com.bradedex.housekeeper.jyqf.bean

data class MyServiceOrderBean (
    var id: Int,
    var name:String,
    var beizhu:String,
    var price:String,
    var oldPrice:String,
)
