/*
 * Holds the backend base URLs and the request and result codes used when starting screens for a
 * result. Each host is chosen once, when the object is first used, from MyApplication.urlType: 1
 * picks the test host and any other value picks production, so changing urlType later does not
 * switch hosts.
 */
package com.bradedex.housekeeper.newbase

import com.bradedex.housekeeper.applicaption.MyApplication
import www.bradedex.com.library.Config.URLUtil

object ApiConstant {
    //正式的
    const val BASE_HOST_RELEASE = "https://gateway.backend.example/enterprise-api/"
    const val BASE_HOST_DEBUG = "https://gateway-test.backend.example/enterprise-api/"
    val BASE_HOST = URLUtil.onServer(if (MyApplication.urlType == 1)
        BASE_HOST_DEBUG
    else
        BASE_HOST_RELEASE)
    //更新的ip
    const val BASE_UPDATE_RELEASE = "https://communityv5.backend.example/community_api/" // 正式的
    const val BASE_UPDATE_DEBUG = "https://dev-communityv5.backend.example/community_api/"//测试的
    val BASE_UPDATE_HOST = URLUtil.onServer(if (MyApplication.urlType == 1)
        BASE_UPDATE_DEBUG
    else
        BASE_UPDATE_RELEASE)
    //---------环境区分 RELEASE -----------
    //jyqfg2.0正式接口地址
    const val BASE_JYQF2_RELEASE = "https://gateway.backend.example/enterprise-api/"
    //jyqfg2.0测试接口地址
    const val BASE_JYQF2_DEBUG = "https://gateway-test.backend.example/enterprise-api/"//测试地址
    /**
     * Same choice with the test inverted: any urlType other than 1 gives production.
     */
    val BASE_JYQF2_HOST = URLUtil.onServer(if (MyApplication.urlType != 1) BASE_JYQF2_RELEASE else BASE_JYQF2_DEBUG)

    //startActivity请求标识
    const val DETAULT_REQUEST = 0X6f
    //startActivity回调标识
    const val DEFAULT_RESULT = 0XDE
}
