/*
 * Groups a read-only list of HousesDto under one organization id and name.
 */
package com.bradedex.housekeeper.jyqf.bean

data class Organization(
    val housesDtoList: List<HousesDto>,
    val organizationId: String,
    val organizationName: String
)
