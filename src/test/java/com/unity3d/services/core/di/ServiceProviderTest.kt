package com.unity3d.services.core.di

import ByteStringStoreOuterClass.ByteStringStore

import android.content.Context
import android.content.ContextWrapper

import androidx.datastore.core.DataStore

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.BoldExperimentHandler
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import java.io.File

import kotlin.coroutines.ContinuationInterceptor

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private lateinit var context: Context
    private lateinit var registry: ServicesRegistry

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The Context service reads ClientProperties on every resolve, so it has to be set before
        // anything needing a context is resolved.
        ClientProperties.setApplicationContext(context)
        registry = ServiceProvider.initialize()
    }

    /**
     * The empty name is the key for a type's unnamed registration.
     */
    private inline fun <reified T : Any> get(named: String = ""): T = registry.resolveService(ServiceKey(named, T::class))

    @Test
    fun topLevelServicesAreBuiltThroughTheRegisteredProviders() {
        assertTrue(get<InitializeBoldSDK>() is InitializeAndroidBoldSDK)
        assertTrue(get<Load>() is AndroidLoad)
        val others = listOf(
            Refresh::class, LegacyLoadUseCase::class, LegacyShowUseCase::class, GetAsyncHeaderBiddingToken::class,
            SendPrivacyUpdateRequest::class, BoldExperimentHandler::class, HandleGatewayUniversalResponse::class,
            GetAdObject::class, CacheFile::class, GetIsFileCache::class, SetInitializationState::class,
            GetTransactionData::class, DeveloperConsentRepository::class, HandleOpenUrl::class,
            InitializeStateNetworkError::class, GetAndroidAdPlayerContext::class, OperativeEventRepository::class,
            TransactionEventRepository::class, SDKMetricsSender::class
        )
        for (type in others) {
            // The types are held as KClass values, so the key is built directly and the result is
            // checked with isInstance.
            assertTrue(type.java.isInstance(registry.resolveService<Any>(ServiceKey("", type))))
        }
        for (name in listOf("init_scope", "load_scope", "show_scope", "get_token_scope", "transaction_scope")) {
            assertTrue(get<CoroutineScope>(name).isActive)
        }
    }

    @Test
    fun namedKeysPickTheirOwnInstance() {
        val dispatchers = get<ISDKDispatchers>()
        // The named dispatchers are the same objects ISDKDispatchers hands out.
        assertSame(dispatchers.main, get<CoroutineDispatcher>("main_dispatcher"))
        assertSame(dispatchers.default, get<CoroutineDispatcher>("default_dispatcher"))
        assertSame(dispatchers.io, get<CoroutineDispatcher>("io_dispatcher"))
        assertNotSame(get<CoroutineDispatcher>("main_dispatcher"), get<CoroutineDispatcher>("default_dispatcher"))

        assertTrue(get<GetRequestPolicy>("ad_req") is GetAdRequestPolicy)
        assertTrue(get<GetRequestPolicy>("other_req") is GetOtherRequestPolicy)
        assertTrue(get<GetRequestPolicy>("init_req") is GetInitRequestPolicy)
        assertTrue(get<GetRequestPolicy>("operative_event_req") is GetOperativeEventRequestPolicy)

        assertTrue(get<ByteStringDataSource>("privacy.pb") is AndroidByteStringDataSource)
        // Each file name gets its own data source instance.
        assertNotSame(get<ByteStringDataSource>("gateway_cache.pb"), get<ByteStringDataSource>("privacy_fsm.pb"))
        assertNotSame(get<CoroutineScope>("load_scope"), get<CoroutineScope>("show_scope"))
        // SessionRepository resolves to one shared instance.
        assertSame(get<SessionRepository>(), get<SessionRepository>())
    }

    @Test
    fun applicationContextIsReadOnEachResolve() {
        val other = ContextWrapper(context)
        assertSame(context, get<Context>())
        ClientProperties.setApplicationContext(other)
        // Context is not fixed at registration. Changing ClientProperties changes what later
        // resolves return.
        assertSame(other, get<Context>())
    }

    @Test
    fun privacyDataStoreKeepsWhatItIsGiven() = runBlocking {
        val bytes = ByteString.copyFromUtf8("consent=1")
        val store = get<DataStore<ByteStringStore>>("privacy.pb")
        store.updateData { ByteStringStore(bytes) }

        assertEquals(bytes, store.data.first().data)
        // Resolving the same name returns the same store. Two active DataStores on one file are
        // not allowed.
        assertSame(store, get<DataStore<ByteStringStore>>("privacy.pb"))
        // The store's file sits at datastore/<name> under filesDir, and its bytes must parse back
        // to the stored message.
        val file = File(context.filesDir, "datastore/privacy.pb")
        assertEquals(bytes, file.inputStream().use { ByteStringStore.parseFrom(it) }.data)
    }

    @Test
    fun scopesRunUnderThePublicJobWithTheSdkHandler() {
        val scope = get<CoroutineScope>("init_scope")
        assertSame(get<CoroutineExceptionHandler>("sdk"), scope.coroutineContext[CoroutineExceptionHandler])
        assertSame(get<CoroutineDispatcher>("default_dispatcher"), scope.coroutineContext[ContinuationInterceptor])
        assertEquals("init", scope.coroutineContext[CoroutineName]?.name)

        // Cancelling public_job ends the scopes built under it. The init and transaction scopes
        // are checked.
        get<CompletableJob>("public_job").cancel()
        assertFalse(scope.isActive)
        assertFalse(get<CoroutineScope>("transaction_scope").isActive)
    }

    @Test
    fun unregisteredKeyFails() {
        val key = ServiceKey("missing_dispatcher", CoroutineDispatcher::class)
        val e = assertThrows(IllegalStateException::class.java) { registry.resolveService<CoroutineDispatcher>(key) }
        // The error message names the missing key, which is enough to find the unregistered
        // service.
        assertTrue(e.message!!.contains(key.toString()))
    }
}
