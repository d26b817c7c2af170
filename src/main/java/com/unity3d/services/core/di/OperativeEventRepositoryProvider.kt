/*
 * Singleton provider that constructs a new OperativeEventRepository on every call and takes
 * nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

internal object OperativeEventRepositoryProvider: () -> com.unity3d.ads.core.data.repository.OperativeEventRepository {
    override fun invoke(): com.unity3d.ads.core.data.repository.OperativeEventRepository {
        return OperativeEventRepository()
    }
}
