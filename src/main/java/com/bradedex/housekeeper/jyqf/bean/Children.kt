/*
 * Holds an area record whose childrens list holds ChildrenX entries with the same area fields.
 */
package com.bradedex.housekeeper.jyqf.bean

import java.util.ArrayList

data class Children(
    val areaCode: String,
    val areaId: String,
    val areaName: String,
    val childrens: ArrayList<ChildrenX>,
    val level: String,
    val parentId: String
)
