/*
 * Wires a LegacyShowUseCase from seven registry lookups: a dispatcher, the Show use case, the ad
 * and session repositories, diagnostic event sending, the operative event API getter and the
 * initialization state getter. The dispatcher comes from the main_dispatcher key, not the
 * default_dispatcher key used by the initializer and the diagnostic observer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher

internal class LegacyShowUseCaseFactory(
    private val registry: ServicesRegistry
) : Function0<LegacyShowUseCase> {
    override operator fun invoke() = with(registry) {
        // Show is resolved as its own service and wrapped here, so LegacyShowUseCase receives
        // whatever the registry binds to Show.
        LegacyShowUseCase(
            mainDispatcher = resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            showUseCase = resolveService(ServiceKey("", Show::class)),
            adRepository = resolveService(ServiceKey("", AdRepository::class)),
            sendDiagnosticEvent = resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            getOperativeEventApi = resolveService(ServiceKey("", GetOperativeEventApi::class)),
            getInitializationState = resolveService(ServiceKey("", GetInitializationState::class)),
            sessionRepository = resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
