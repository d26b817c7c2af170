package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the SIM operator name reported by TelephonyManager.
 */
final class SimCarrierNameReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	SimCarrierNameReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getSimOperatorName();
	}
}
