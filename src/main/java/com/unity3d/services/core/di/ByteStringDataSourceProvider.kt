/*
 * Turns the DataStore registered under the name "privacy.pb" into a ByteStringDataSource by
 * passing it to the module's privacyDataStore function.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class ByteStringDataSourceProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource = with(module) { privacyDataStore(registry.resolveService(ServiceKey("privacy.pb", DataStore::class))) }
}
