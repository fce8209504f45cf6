/*
 * Holds a category node with a level, a parent id and children; only isSelect is mutable.
 */
package com.bradedex.housekeeper.jyqf.bean

data class CategoryList(
    val children: List<CategoryListChildren>,
    val down: Boolean,
    val id: String,
    val level: Int,
    val name: String,
    val parentId: String,
    var isSelect: Boolean
)
