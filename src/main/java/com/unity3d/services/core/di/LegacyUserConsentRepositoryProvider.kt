/*
 * Creates an AndroidLegacyUserConsentRepository on demand, backed by the
 * LegacyUserConsentDataSource that the registry resolves when the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry) : () -> LegacyUserConsentRepository {
    /**
     * Each call constructs a new repository instance.
     */
    override fun invoke() = AndroidLegacyUserConsentRepository(
        legacyUserConsentDataSource = registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class))
    )
}
