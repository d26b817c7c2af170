/*
 * Supplies an AndroidCampaignRepository built around the GetSharedDataTimestamps use case, which
 * the registry resolves each time the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class CampaignRepositoryProvider(private val registry: ServicesRegistry) : () -> CampaignRepository {
    override fun invoke() = AndroidCampaignRepository(
        getSharedDataTimestamps = registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class))
    )
}
