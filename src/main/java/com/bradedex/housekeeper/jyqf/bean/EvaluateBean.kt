package com.bradedex.housekeeper.jyqf.bean

/**
 * @Description:评论实体类
 * 用户id	userId
 * 评价类型	evaluateType
 * 关联id	relevanceId
 * 关联类型	relevanceType
 * 评价标签主题Title	 labelTitle
 *
 * 评价标签id(多个用"，")分隔开	 evaluateLabelIds
 * 图片地址（多个用"，"分隔开）	imgUrls
 * 评论内容	content
 */
data class EvaluateBean (
        /**
         * 评论内容
         */
        val content:String?,
        /**
         * 评论时间
         */
        val createTime:String,
        //评价标签id(多个用"，")分隔开
        val evaluateLabelIds: String,
        val evaluateType: Int,
        val id:Long,
        /**
         * 图片地址（多个用"，"分隔开）
         */
        val imgUrls:String?,
        /**
         * 评价标签关键字(多个用"，")分隔开
         */
        val labelNames:String?,
        val labelTitle:String?,
        val relevanceId: String,
        val relevanceType: Int,
        val score: Int,
        val userId: Long
)
