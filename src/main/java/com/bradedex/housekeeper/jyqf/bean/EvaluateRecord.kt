/*
 * Holds one evaluation record as plain immutable values; every field is non-null, so each must be
 * present when built, and the ids are Int.
 */
package com.bradedex.housekeeper.jyqf.bean

data class EvaluateRecord(
        val content: String,
        val createTime: String,
        val evaluateLabelIds: String,
        val evaluateType: Int,
        val id: Int,
        val imgUrls: String,
        val labelNames: String,
        val labelTitle: String,
        val relevanceId: String,
        val relevanceType: Int,
        val score: Int,
        val userId: Int
)
