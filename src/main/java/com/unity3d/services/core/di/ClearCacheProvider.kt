/*
 * Supplies a ClearCache: each invoke builds a new CommonClearCache, resolving its CacheRepository
 * and diagnostic event sender from the registry at call time, in constructor order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ClearCacheProvider(private val registry: ServicesRegistry) : Function0<ClearCache> {
    override fun invoke(): ClearCache {
        return CommonClearCache(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
