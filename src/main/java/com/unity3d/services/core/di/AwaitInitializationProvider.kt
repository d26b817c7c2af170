/*
 * Supplies the AwaitInitialization contract with CommonAwaitInitialization, which is given the
 * registered SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

internal class AwaitInitializationProvider(private val registry: ServicesRegistry) : Function0<AwaitInitialization> {
    /**
     * The declared return type keeps callers on the AwaitInitialization interface rather than the
     * concrete class.
     */
    override fun invoke(): AwaitInitialization =
        CommonAwaitInitialization(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
}
