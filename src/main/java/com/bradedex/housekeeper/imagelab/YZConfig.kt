/*
 * Holds app-wide constants: paging defaults, a preferences cache name, verification countdown
 * timing, a customer-service page address, and request codes for choosing photos or videos.
 */
package com.bradedex.housekeeper.imagelab

object YZConfig {

    // 默认的页数
    const val DEFAULT_PAGE_VALUE = 1

    // 默认的整数值
    const val DEFAULT_INT_VALUE = -1

    // 默认分页是10条
    const val DEFAULT_PAGE_SIZE = 10

    // 文件缓存名称
    const val SP_CACHE_NAME = "YzSpCache"

    // 验证码倒计时：总时长与间隔（毫秒）
    object VerificationDownConfig {
        /**
         * 60000 ms at one tick per 1000 ms gives 60 ticks, one per second of the countdown.
         */
        const val COUNT_DOWN_INTERVAL: Long = 1000
        const val MILLIS_IN_FUTURE: Long = 60000
    }

    // 客服页面地址
    object HttpUrlConfig {
        const val KEFU = "http://pgt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn"
    }

    // 相册

    /**
     * 图片请求
     */
    const val CHOOSE_PHOTO_REQUEST_CODE = 0x0A01

    /**
     * 视频请求
     */
    const val CHOOSE_VIDEO_REQUEST_CODE = 0x0A02

}
