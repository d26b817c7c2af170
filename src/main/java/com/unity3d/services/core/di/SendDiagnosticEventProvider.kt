/*
 * Creates an AndroidSendDiagnosticEvent from the diagnostic event repository and the diagnostic
 * request builder, both resolved from the registry whenever the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry) : () -> SendDiagnosticEvent {

    override fun invoke(): SendDiagnosticEvent {
        // The dependencies are passed by position, repository first, to match the constructor
        // order.
        return AndroidSendDiagnosticEvent(
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class))
        )
    }
}
