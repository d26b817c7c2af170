/*
 * Supplies a CacheFile as a zero-argument function: every invoke constructs a new CommonCacheFile
 * from the CacheRepository and SendDiagnosticEvent services resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class CacheFileProvider(private val registry: ServicesRegistry) : Function0<CacheFile> {
    override fun invoke(): CacheFile {
        return CommonCacheFile(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
