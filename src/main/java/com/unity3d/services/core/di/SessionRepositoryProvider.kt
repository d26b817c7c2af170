/*
 * Assembles an AndroidSessionRepository from four ByteStringDataSource instances, the SessionData
 * proto, the IO dispatcher and the diagnostic-event sender, all resolved from the registry.
 * DeviceInfoRepositoryProvider requests a SessionRepository too.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher
import messages.SessionData

internal class SessionRepositoryProvider(private val registry: ServicesRegistry) : () -> SessionRepository {
    /**
     * The four data sources share one type and differ only by key name, such as privacy.pb, so
     * each name must match the parameter it feeds. The gateway_cache.pb key is the same one
     * BoldExperimentHandlerProvider resolves.
     */
    override fun invoke() = AndroidSessionRepository(
        gatewayCacheByteStringDataSource = registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
        privacyByteStringDataSource = registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)),
        privacyByteStringFsmDataSource = registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)),
        nativeConfigurationByteStringDataSource = registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)),
        sessionProto = registry.resolveService(ServiceKey("", SessionData::class)),
        ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
    )
}
