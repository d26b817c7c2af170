/*
 * Builds an AdPlayerScope from the CoroutineDispatcher registered under the name
 * "default_dispatcher", resolving it from the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlinx.coroutines.CoroutineDispatcher

internal class AdPlayerScopeProvider(private val registry: ServicesRegistry) : Function0<AdPlayerScope> {
    override fun invoke() = AdPlayerScope(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)))
}
