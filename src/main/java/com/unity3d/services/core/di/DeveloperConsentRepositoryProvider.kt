/*
 * Creates an AndroidDeveloperConsentRepository on demand, backed by the DeveloperConsentDataSource
 * that the registry resolves when the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

internal class DeveloperConsentRepositoryProvider(private val registry: ServicesRegistry) : () -> DeveloperConsentRepository {
    /**
     * Each call constructs a new repository instance.
     */
    override fun invoke() = AndroidDeveloperConsentRepository(
        developerConsentDataSource = registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class))
    )
}
