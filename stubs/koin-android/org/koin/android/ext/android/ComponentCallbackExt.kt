/* Stand-in for koin-android 3.1.x (org.koin.android.ext.android): a small working replacement written from the project's calls, over the served koin-core. */
@file:JvmName("ComponentCallbackExtKt")

package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** The Koin container started with startKoin, for an Activity, Fragment, Service or Application. */
fun ComponentCallbacks.getKoin(): Koin = GlobalContext.get()

/** Resolves a dependency of type T from the started Koin container. */
inline fun <reified T : Any> ComponentCallbacks.get(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = getKoin().get(qualifier, parameters)
