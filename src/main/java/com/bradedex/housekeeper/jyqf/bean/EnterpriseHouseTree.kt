/*
 * Models a tree of house nodes in which each node holds its children in childs.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * isSelect is the only var, so selection can change in place, but the change also alters equals
 * and hashCode.
 */
data class EnterpriseHouseTree(
    val childs: List<EnterpriseHouseTree>,
    val communityId: String,
    val communityName: String,
    val easyCommunityId: String,
    val houseFullName: String,
    val houseId: Int,
    val houseName: String,
    val houseType: Int,
    val parentId: Int,
    val thirdId: String,
    var isSelect: Boolean,
)
