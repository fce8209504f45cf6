/*
 * Wraps one read-only performanceId string; data class equality compares only that value.
 */
package com.bradedex.housekeeper.jyqf.bean

data class PerformanceIdByServiceCardBean(
    val performanceId: String
)
