/*
 * Supplies a GetAdObject by wrapping the registry's AdRepository in a new CommonGetAdObject each
 * time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

internal class GetAdObjectProvider(private val registry: ServicesRegistry) : Function0<GetAdObject> {
    override fun invoke(): GetAdObject {
        return CommonGetAdObject(
            registry.resolveService(ServiceKey("", AdRepository::class))
        )
    }
}
