/*
 * Assembles an AndroidCacheRepository on each call, wiring it with the IO dispatcher, a Context
 * and two CacheDataSource instances fetched from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class CacheRepositoryProvider(private val registry: ServicesRegistry) : () -> CacheRepository {
    /**
     * The local and remote sources share the CacheDataSource type, so only the name in each key
     * tells them apart. Swapping the names would swap the sources.
     */
    override fun invoke() = AndroidCacheRepository(
        ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        localCacheDataSource = registry.resolveService(ServiceKey("local", CacheDataSource::class)),
        remoteCacheDataSource = registry.resolveService(ServiceKey("remote", CacheDataSource::class)),
        context = registry.resolveService(ServiceKey("", Context::class))
    )
}
