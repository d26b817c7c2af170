/*
 * Bundles the operative, diagnostic and transaction event observers, each resolved from the
 * ServicesRegistry, into one EventObservers value.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

internal class EventObserversFactory(
    private val registry: ServicesRegistry
) : Function0<EventObservers> {
    /**
     * Resolving EventObservers, as BoldSDKInitializerFactory does, therefore resolves all three
     * observers during this call.
     */
    override operator fun invoke() = EventObservers(
        operativeEventObserver = registry.resolveService(ServiceKey("", OperativeEventObserver::class)),
        diagnosticEventObserver = registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)),
        transactionEventObserver = registry.resolveService(ServiceKey("", TransactionEventObserver::class)),
    )
}
