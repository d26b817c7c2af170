package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the network country ISO code from TelephonyManager.
 */
final class NetworkCountryIsoReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkCountryIsoReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}

	@Override
	public final Object read() {
		return this.manager.getNetworkCountryIso();
	}
}
