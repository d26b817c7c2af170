/*
 * Supplies the Android application Context from ClientProperties, reading it again on every
 * invocation of this singleton.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.properties.ClientProperties

internal object ApplicationContextProvider : Function0<Context> {
    override operator fun invoke() = ClientProperties.getApplicationContext()
}
