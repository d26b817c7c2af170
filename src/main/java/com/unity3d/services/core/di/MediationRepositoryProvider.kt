/*
 * Supplies an AndroidMediationRepository wired to the MediationDataSource, which is taken from the
 * services registry each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryProvider(private val registry: ServicesRegistry) : () -> MediationRepository {
    override fun invoke() = AndroidMediationRepository(
        mediationDataSource = registry.resolveService(ServiceKey("", MediationDataSource::class))
    )
}
