package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Reads through the TelephonyManager passed to the constructor.
 */
final class SimCountryIsoReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	SimCountryIsoReader(TelephonyManager paramTelephonyManager) {
		this.manager=paramTelephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getNetworkCountryIso();
	}
}
