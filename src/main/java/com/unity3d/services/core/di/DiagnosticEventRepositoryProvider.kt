/*
 * Creates an AndroidDiagnosticEventRepository whose diagnostics event timer is the CoroutineTimer
 * resolved from the registry when the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.utils.CoroutineTimer

internal class DiagnosticEventRepositoryProvider(private val registry: ServicesRegistry) : () -> DiagnosticEventRepository {

    override fun invoke(): DiagnosticEventRepository {
        // Each call yields a new repository, and the timer is looked up afresh.
        return AndroidDiagnosticEventRepository(
            diagnosticsEventTimer = registry.resolveService(ServiceKey("", CoroutineTimer::class))
        )
    }
}
