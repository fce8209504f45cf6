/*
 * Holds a category node without children, whose selection flag alone is mutable.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CategoryListChildrenLeft(
    val down: Boolean,
    val id: String,
    val level: Int,
    val name: String,
    val parentId: String,
    var isSelect: Boolean //描述是否被选中
)
