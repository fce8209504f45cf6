/*
 * Describes one node of an area tree, with its child entries held in childrens.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.util.ArrayList

data class AreaTreeBean(
    val areaCode: String,
    val areaId: String,
    val areaName: String,
    val childrens: ArrayList<Children>,
    val level: String,
    val parentId: String
)
