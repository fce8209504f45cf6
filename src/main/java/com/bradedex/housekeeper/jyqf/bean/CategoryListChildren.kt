/*
 * Holds one category node with untyped children and a mutable selection flag.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CategoryListChildren(
    val children: Any,
    val down: Boolean,
    val id: String,
    val level: Int,
    val name: String,
    val parentId: String,
    var isSelect: Boolean //描述是否被选中
)
