/*
 * Builds an AndroidBoldExperimentHandler when invoked, taking its byte-string data source and IO
 * dispatcher from the services registry by name and type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher

internal class BoldExperimentHandlerProvider(private val registry: ServicesRegistry) : () -> BoldExperimentHandler {
    /**
     * Each call constructs a new handler, and both dependencies are looked up at call time rather
     * than when the provider is created.
     */
    override fun invoke() = AndroidBoldExperimentHandler(
        gatewayCacheByteStringDataSource = registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
        ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
    )
}
