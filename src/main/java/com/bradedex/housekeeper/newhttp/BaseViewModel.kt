/*
 * Base view model that resolves a shared data provider from Koin at construction.
 */
package com.bradedex.housekeeper.newhttp

import android.arch.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class BaseViewModel : ViewModel(), KoinComponent {
    protected val dataProvider: DataProvider = get()
}
