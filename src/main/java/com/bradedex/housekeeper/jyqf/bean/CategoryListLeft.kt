/*
 * Holds a category node with a typed list of childless nodes and a mutable selection flag.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CategoryListLeft(
    val children: List<CategoryListChildrenLeft>,
    val down: Boolean,
    val id: String,
    val level: Int,
    val name: String,
    val parentId: String,
    var isSelect: Boolean //描述是否被选中
)
