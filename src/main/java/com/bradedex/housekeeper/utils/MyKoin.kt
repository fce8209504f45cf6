/*
 * Logs a message and starts Koin with httpModule as its only module, which must happen before
 * those dependencies are resolved.
 */
package com.bradedex.housekeeper.utils

import com.bradedex.housekeeper.newhttp.httpModule
import org.koin.core.context.startKoin

class MyKoin {

    companion object {
        fun start() {
            lee("启动kotlin 模块注入")
            startKoin {
                // declare modules
                modules(httpModule)
            }
        }
    }
}
