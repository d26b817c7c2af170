/*
 * Assembles a DiagnosticEventObserver from six dependencies looked up in the ServicesRegistry on
 * each invoke: the universal and batch request builders, the diagnostic event repository, the
 * universal request data source, a background worker and the dispatcher registered as
 * default_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

internal class DiagnosticEventObserverFactory(
    private val registry: ServicesRegistry
) : Function0<DiagnosticEventObserver> {
    /**
     * Each lookup names the registry directly instead of using with(registry); the behaviour is
     * the same.
     */
    override operator fun invoke() = DiagnosticEventObserver(
        getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
        getDiagnosticEventBatchRequest = registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)),
        defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
        universalRequestDataSource = registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)),
        backgroundWorker = registry.resolveService(ServiceKey("", BackgroundWorker::class))
    )
}
