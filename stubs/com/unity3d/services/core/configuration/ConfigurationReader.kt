// Stand-in for Unity Ads' configuration reader (plain, no behaviour).
package com.unity3d.services.core.configuration

class ConfigurationReader
