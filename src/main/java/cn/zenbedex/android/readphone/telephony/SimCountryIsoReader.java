package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the SIM country ISO code from TelephonyManager.
 */
final class SimCountryIsoReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	SimCountryIsoReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getSimCountryIso();
	}
}
