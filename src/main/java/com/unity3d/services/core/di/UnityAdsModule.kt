package com.unity3d.services.core.di

import ByteStringStoreOuterClass.ByteStringStore

import android.content.Context

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Builds what the providers cannot build from a constructor alone: the privacy DataStore (kept in
 * files/datastore/privacy.pb), its data source, the SDK's coroutine scopes and the metrics sender.
 * Each scope runs on the default dispatcher under its own child of the public job, so cancelling
 * that job cancels every scope, and its failures go to the "sdk" handler.
 */
internal class UnityAdsModule {
    /**
     * The store's scope has its own SupervisorJob and not the public job, so cancelling the SDK
     * scopes leaves the store running. DataStore allows one active instance per file, which the
     * single registration keeps.
     */
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        DataStoreFactory.create(
            serializer = ByteStringStoreSerializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            produceFile = { File(context.filesDir, "datastore/privacy.pb") }
        )

    /**
     * Same name as the DataStore builder, told apart only by the parameter type.
     */
    fun privacyDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun initCoroutineScope(dispatcherProvider: ISDKDispatchers, coroutineContext: CoroutineExceptionHandler, completableJob: CompletableJob) =
        scope("init", dispatcherProvider, coroutineContext, completableJob)

    fun loadCoroutineScope(dispatcherProvider: ISDKDispatchers, coroutineContext: CoroutineExceptionHandler, completableJob: CompletableJob) =
        scope("load", dispatcherProvider, coroutineContext, completableJob)

    fun showCoroutineScope(dispatcherProvider: ISDKDispatchers, coroutineContext: CoroutineExceptionHandler, completableJob: CompletableJob) =
        scope("show", dispatcherProvider, coroutineContext, completableJob)

    fun getTokenCoroutineScope(dispatcherProvider: ISDKDispatchers, coroutineContext: CoroutineExceptionHandler, completableJob: CompletableJob) =
        scope("get_token", dispatcherProvider, coroutineContext, completableJob)

    fun transactionCoroutineScope(dispatcherProvider: ISDKDispatchers, coroutineContext: CoroutineExceptionHandler, completableJob: CompletableJob) =
        scope("transaction", dispatcherProvider, coroutineContext, completableJob)

    fun sdkMetrics(): SDKMetricsSender = SDKMetricsSender()

    /**
     * SupervisorJob(job) makes the scope a child of the public job. One failing coroutine does not
     * cancel its siblings, but cancelling the parent cancels them all. The dispatcher is always
     * default, whatever the name.
     */
    private fun scope(name: String, dispatchers: ISDKDispatchers, handler: CoroutineExceptionHandler, job: CompletableJob): CoroutineScope =
        CoroutineScope(dispatchers.default + SupervisorJob(job) + handler + CoroutineName(name))

    private object ByteStringStoreSerializer : Serializer<ByteStringStore> {
        // Used when the file does not exist yet.
        override val defaultValue: ByteStringStore = ByteStringStore.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): ByteStringStore =
            try {
                ByteStringStore.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                // No corruption handler is given to DataStoreFactory, so this exception makes the
                // read fail; the store is not reset.
                throw CorruptionException("Cannot read the byte string store.", e)
            }

        // Written without a length prefix; parseFrom reads to the end of the stream.
        override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = t.writeTo(output)
    }
}
