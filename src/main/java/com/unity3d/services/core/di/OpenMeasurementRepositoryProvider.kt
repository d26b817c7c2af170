/*
 * Builds an AndroidOpenMeasurementRepository from the main_dispatcher CoroutineDispatcher and the
 * OmidManager, both resolved from the services registry when it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry) : () -> OpenMeasurementRepository {
    override fun invoke() = AndroidOpenMeasurementRepository(
        mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
        omidManager = registry.resolveService(ServiceKey("", OmidManager::class))
    )
}
