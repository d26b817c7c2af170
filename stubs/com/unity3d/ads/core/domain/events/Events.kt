// Stand-in for Unity Ads' event observers and event requests (plain, no behaviour).
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker

import kotlinx.coroutines.CoroutineDispatcher

class GetDiagnosticEventBatchRequest

class GetDiagnosticEventRequest

class GetOperativeEventApi

class OperativeEventObserver

class TransactionEventObserver

class DiagnosticEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
    defaultDispatcher: CoroutineDispatcher,
    diagnosticEventRepository: DiagnosticEventRepository,
    universalRequestDataSource: UniversalRequestDataSource,
    backgroundWorker: BackgroundWorker
)

class EventObservers(operativeEventObserver: OperativeEventObserver, diagnosticEventObserver: DiagnosticEventObserver, transactionEventObserver: TransactionEventObserver)

interface GetTransactionData

class GetAndroidTransactionData(getByteStringId: GetByteStringId) : GetTransactionData
