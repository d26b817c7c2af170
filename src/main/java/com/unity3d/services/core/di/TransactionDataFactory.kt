/*
 * Creates GetAndroidTransactionData, exposed as GetTransactionData, with the GetByteStringId use
 * case resolved from the ServicesRegistry as its only dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

internal class TransactionDataFactory(
    private val registry: ServicesRegistry
) : Function0<GetTransactionData> {
    override operator fun invoke() = GetAndroidTransactionData(
        getByteStringId = registry.resolveService(ServiceKey("", GetByteStringId::class))
    )
}
