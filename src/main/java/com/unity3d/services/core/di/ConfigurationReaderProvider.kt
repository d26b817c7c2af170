/*
 * Creates a new ConfigurationReader on each call; because it needs no registry, the provider is a
 * singleton object.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.ConfigurationReader

internal object ConfigurationReaderProvider : Function0<ConfigurationReader> {
    override fun invoke() = ConfigurationReader()
}
