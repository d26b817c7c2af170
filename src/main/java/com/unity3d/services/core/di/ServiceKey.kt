package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names one registered service: the qualifier ("" when the type alone is enough) and the type it is
 * resolved as.
 */
data class ServiceKey(val named: String, val instanceClass: KClass<*>)
