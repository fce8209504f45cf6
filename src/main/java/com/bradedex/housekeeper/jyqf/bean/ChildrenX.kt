/*
 * Holds a flat area record, and as a plain class it compares by identity.
 */
package com.bradedex.housekeeper.jyqf.bean

class ChildrenX(
    val areaCode: String,
    val areaId: String,
    val areaName: String,
    val level: String,
    val parentId: String
)
