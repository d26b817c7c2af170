package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

/**
 * Factory that builds the Show use case; each dependency is looked up in the registry under the
 * default empty qualifier and cast to its type.
 */
internal class ServiceProviderInitialize1_75(private val registry: ServicesRegistry) : Function0<Show> {
    override fun invoke(): Show {
        // Arguments are passed positionally, so their order must match the AndroidShow
        // constructor.
        return AndroidShow(
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository, 
            registry.resolveService(ServiceKey("", GameServerIdReader::class)) as GameServerIdReader, 
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
