/*
 * Supplies an AndroidHandleOpenUrl built with the Android Context, which is taken from the
 * services registry on each call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry) : () -> HandleOpenUrl {
    override fun invoke(): HandleOpenUrl {
        return AndroidHandleOpenUrl(
            context = registry.resolveService(ServiceKey("", Context::class)),
        )
    }
}
