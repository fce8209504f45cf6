/*
 * Holds both API implementations, each pulled from Koin once when this provider is created.
 */
package com.bradedex.housekeeper.newhttp

import com.bradedex.housekeeper.api.Zhengqi2Impl
import com.bradedex.housekeeper.api.ZhengqiImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DataProvider : KoinComponent {
    val zhengqiApi :ZhengqiImpl = get()
    val zhengqi2Api  :Zhengqi2Impl = get()
}
