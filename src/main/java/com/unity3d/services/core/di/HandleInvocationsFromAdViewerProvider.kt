/*
 * Creates a new HandleInvocationsFromAdViewer on each call; because it has no dependencies, the
 * provider is a singleton object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

internal object HandleInvocationsFromAdViewerProvider : Function0<HandleInvocationsFromAdViewer> {
    override fun invoke() = HandleInvocationsFromAdViewer()
}
