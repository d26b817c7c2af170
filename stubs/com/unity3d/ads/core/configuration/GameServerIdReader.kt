// Stand-in for Unity Ads' game server id reader (plain, no behaviour).
package com.unity3d.ads.core.configuration

class GameServerIdReader
