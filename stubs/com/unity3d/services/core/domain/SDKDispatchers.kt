// Stand-in for Unity Ads' SDK dispatchers: kotlinx's default and IO dispatchers and one for the main looper.
package com.unity3d.services.core.domain

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

interface ISDKDispatchers {
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
}

class SDKDispatchers : ISDKDispatchers {
    override val default = Dispatchers.Default
    override val io = Dispatchers.IO
    override val main = Handler(Looper.getMainLooper()).let { handler -> Executor { handler.post(it) }.asCoroutineDispatcher() }
}
