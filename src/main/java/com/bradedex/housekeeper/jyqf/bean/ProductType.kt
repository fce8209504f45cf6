/*
 * Holds a name and an isSelect flag, both vars that can change in place.
 */
package com.bradedex.housekeeper.jyqf.bean

data class ProductType(
    var name: String,
    var isSelect:Boolean
)
