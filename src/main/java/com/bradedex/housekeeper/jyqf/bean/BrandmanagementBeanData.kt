/*
 * Holds one brand entry; isSelect is var, so its selection can change without a copy.
 */
package com.bradedex.housekeeper.jyqf.bean

data class BrandmanagementBeanData(

    val id: String,
    val name: String,
    var isSelect:Boolean
)
