/*
 * Immutable value holding a house's community, cluster, building and unit identifiers and names,
 * plus its room short name and path.
 */
package com.bradedex.housekeeper.jyqf.bean

/**
 * Only houseId, id and ownerId are Int; every other identifier is a String.
 */
data class HousesDto(
    val buildId: String,
    val buildName: String,
    val clusterId: String,
    val clusterName: String,
    val communityId: String,
    val communityName: String,
    val easyBuildId: String,
    val easyClusterId: String,
    val easyCommunityId: String,
    val easyUnitId: String,
    val houseId: Int,
    val id: Int,
    val organizationId: String,
    val ownerId: Int,
    val path: String,
    val roomShortName: String,
    val thirdId: String,
    val unitId: String,
    val unitName: String
)
