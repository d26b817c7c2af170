/*
 * Assembles an AndroidExecuteAdViewerRequest from the IO dispatcher and the HttpClient held in the
 * services registry, resolving both each time the provider runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry) : () -> ExecuteAdViewerRequest {
    /**
     * Named arguments keep this wiring independent of the constructor's parameter order.
     */
    override fun invoke() = AndroidExecuteAdViewerRequest(
        ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        httpClient = registry.resolveService(ServiceKey("", HttpClient::class)),
    )
}
