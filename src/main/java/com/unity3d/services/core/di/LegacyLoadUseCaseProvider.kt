/*
 * Builds LegacyLoadUseCase on top of the Load use case. It supplies the main dispatcher,
 * diagnostic event sending, the initialization state query and the wait for initialization, plus
 * the session and ad repositories, all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher

internal class LegacyLoadUseCaseProvider(private val registry: ServicesRegistry) : Function0<LegacyLoadUseCase> {
    /**
     * LoadProvider gives AndroidLoad the "default_dispatcher", whereas this class receives the
     * "main_dispatcher". The names are separate keys for the same CoroutineDispatcher type.
     */
    override fun invoke() =
        LegacyLoadUseCase(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", Load::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", GetInitializationState::class)),
            registry.resolveService(ServiceKey("", AwaitInitialization::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", AdRepository::class))
        )
}
