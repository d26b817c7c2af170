/*
 * Builds an AndroidDeviceInfoRepository from the static, dynamic and privacy device-info data
 * sources plus the session repository, all resolved from the services registry when it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

internal class DeviceInfoRepositoryProvider(private val registry: ServicesRegistry) : () -> DeviceInfoRepository {

    override fun invoke(): DeviceInfoRepository {
        // The arguments are passed by position, so their order must match the repository
        // constructor: static, dynamic, privacy, then session. A reordered constructor would
        // compile only if the types also lined up.
        return AndroidDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }

}
