/*
 * Assembles an AndroidGetWebViewContainerUseCase from five services pulled from the registry: a
 * Context, an AndroidWebViewClient, a SendWebViewClientErrorDiagnostics and two
 * CoroutineDispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidGetWebViewContainerUseCaseProvider(private val registry: ServicesRegistry) : Function0<AndroidGetWebViewContainerUseCase> {
    /**
     * Both dispatchers have the same type and differ only by name. Their order here, main before
     * default, must match the order of the constructor's parameters.
     */
    override fun invoke() =
        AndroidGetWebViewContainerUseCase(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", AndroidWebViewClient::class)),
            registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)),
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
}
