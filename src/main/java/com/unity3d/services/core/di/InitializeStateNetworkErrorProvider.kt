/*
 * Builds the InitializeStateNetworkError task, handing it the ISDKDispatchers from the registry
 * rather than a single named CoroutineDispatcher as the other providers here do.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

internal class InitializeStateNetworkErrorProvider(private val registry: ServicesRegistry) : Function0<InitializeStateNetworkError> {
    override fun invoke() =
        InitializeStateNetworkError(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
