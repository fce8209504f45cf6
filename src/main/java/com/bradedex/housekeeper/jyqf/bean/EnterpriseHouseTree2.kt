package com.bradedex.housekeeper.jyqf.bean

/**
 * 企业房屋树实体
 */
data class EnterpriseHouseTree2(
        val childs: List<EnterpriseHouseTree2>,
        val communityId: String,
        val communityName: String,
        val easyCommunityId: String,
        val houseFullName: String,
        val houseId: Int,
        val houseName: String,
        val houseType: Int,
        val parentId: Int,
        val thirdId: String,
        var isSelect:Boolean
)
