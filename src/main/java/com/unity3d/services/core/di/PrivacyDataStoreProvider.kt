/*
 * Creates the DataStore of ByteStringStore records through the module's privacyDataStore function,
 * using the registered Context and the CoroutineDispatcher named "io_dispatcher".
 */
package com.unity3d.services.core.di

import ByteStringStoreOuterClass.ByteStringStore

import android.content.Context

import androidx.datastore.core.DataStore

import kotlinx.coroutines.CoroutineDispatcher

internal class PrivacyDataStoreProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : Function0<DataStore<ByteStringStore>> {
    override fun invoke(): DataStore<ByteStringStore> = with(module) { privacyDataStore(registry.resolveService(ServiceKey("", Context::class)), registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class))) }
}
