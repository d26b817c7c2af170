// Stand-in for Unity Ads' client properties: holds the application context the SDK is started with.
package com.unity3d.services.core.properties

import android.content.Context

object ClientProperties {
    private lateinit var applicationContext: Context

    fun getApplicationContext(): Context = applicationContext

    fun setApplicationContext(context: Context) {
        applicationContext = context
    }
}
