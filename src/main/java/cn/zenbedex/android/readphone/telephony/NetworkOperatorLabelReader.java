package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

/**
 * Returns the registered network operator name from TelephonyManager.
 */
final class NetworkOperatorLabelReader implements TelephonyCollector.ValueReader {
	private TelephonyManager manager;

	NetworkOperatorLabelReader(TelephonyManager telephonyManager) {
		this.manager=telephonyManager;
	}
	@Override
	public final Object read() {
		return this.manager.getNetworkOperatorName();
	}
}
