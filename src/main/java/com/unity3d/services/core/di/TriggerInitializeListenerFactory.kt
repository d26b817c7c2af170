/*
 * Creates TriggerInitializeListener with the dispatcher registered as main_dispatcher, the same
 * key LegacyShowUseCaseFactory uses, as its only dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher

internal class TriggerInitializeListenerFactory(
    private val registry: ServicesRegistry
) : Function0<TriggerInitializeListener> {
    override operator fun invoke() = TriggerInitializeListener(
        mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class))
    )
}
