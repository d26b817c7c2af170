package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

import kotlin.jvm.functions.Function0

/**
 * Stateless object; HandleInvocationsFromAdViewer takes no dependencies.
 */
internal object HandleInvocationsFromAdViewerProvider : Function0<HandleInvocationsFromAdViewer> {
    override fun invoke() = HandleInvocationsFromAdViewer()
}
